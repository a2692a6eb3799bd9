/*
 * Checks that provider and usergroup come back through an in-memory Context, reading each Output's
 * value directly. The usergroup tests feed plain values, Outputs and Options, and mixed lists, and
 * expect them to come back as plain values.
 */
package besom.api.slack

import besom.internal.{Context, Output}
import org.junit.Assert.*
import org.junit.Test

class SlackTest:
  given Context = Context("project", "stack")

  @Test def providerComesBackWithItsToken(): Unit =
    val slack = provider("slack", ProviderArgs(Output("xoxb-1")))
    assertTrue(slack.urn.value.endsWith("::pulumi:providers:slack::slack"))
    assertFalse(slack.id.value.isEmpty)
    assertEquals("xoxb-1", slack.token.value)
    // The token must be marked secret whether it is passed as a plain string or already wrapped in
    // an Output.
    assertTrue(ProviderArgs("xoxb-1").token.isSecret && ProviderArgs(Output("xoxb-1")).token.isSecret)

  @Test def usergroupComesBackWithEachField(): Unit =
    // The users list mixes a plain string and an Output, and both are expected back as plain
    // strings.
    val team = usergroup("team", UsergroupArgs(Some(List("C1")), Output("PR"), Some(Output("pr")), "Team", List("U1", Output("U2"))))
    assertTrue(team.urn.value.endsWith("::slack:index/usergroup:Usergroup::team"))
    assertFalse(team.id.value.isEmpty)
    assertEquals(
      List(Some(List("C1")), Some("PR"), Some("pr"), "Team", Some(List("U1", "U2"))),
      List(team.channels, team.description, team.handle, team.name, team.users).map(_.value)
    )

  @Test def usergroupWithDefaultArgsIsNamedAfterItself(): Unit =
    val team = usergroup("team")
    // With no args, the name still comes from the resource's own name, since the Context seeds
    // "name" into the state before encoding.
    assertEquals("team", team.name.value)
    assertEquals(List(None, None, None, None), List(team.channels, team.description, team.handle, team.users).map(_.value))
