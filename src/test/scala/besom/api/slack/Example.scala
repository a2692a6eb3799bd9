package besom.api.slack

import besom.internal.{Context, Output}

/** Does the host's part, a given Context, and prints what comes back for a provider and a user group. */
@main def example(): Unit =
  given Context = Context("example", "dev")
  val slack = provider("slack", ProviderArgs("xoxb-example"))
  for value <- List(slack.urn, slack.id, slack.token) do value.map(println)
  val team = usergroup(
    "marketing",
    UsergroupArgs(List("C01"), "Marketing and PR", "marketing", "Marketing", List("U01", Output("U02")))
  )
  for value <- List(team.urn, team.id, team.name, team.handle, team.description, team.users, team.channels)
  do value.map(println)
