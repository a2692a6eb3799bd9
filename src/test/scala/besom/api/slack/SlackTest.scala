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
