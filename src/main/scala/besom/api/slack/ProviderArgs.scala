/*
 * Holds the Slack provider's arguments, which can only be built through apply, where the token is
 * always marked secret.
 */
package besom.api.slack

import besom.internal.{Context, Output}
import besom.Input

final case class ProviderArgs private (
  token: Output[String]
) derives besom.internal.ProviderArgsEncoder

object ProviderArgs:
  def apply(
    token: Input[String]
  )(using Context): ProviderArgs =
    new ProviderArgs(
      token.asOutput(isSecret = true)
    )
