/*
 * Models the Slack provider resource as a case class whose URN, id and token are Outputs, decoded
 * by the derived ResourceDecoder. Its companion adds extensions so these fields can be read
 * directly from an Output[Provider].
 */
package besom.api.slack

import besom.CustomResourceOptions
import besom.internal.{ResourceDecoder, ProviderResource}
import besom.util.*
import besom.types.*

final case class Provider private (
  override val urn: Output[URN],
  override val id: Output[ResourceId],
  token: Output[String]
) extends ProviderResource derives ResourceDecoder

object Provider:
  // Field accessors lifted over an Output[Provider]
  given outputOps: {} with
    extension (output: Output[Provider])
      /**
       * flatMap rather than map, because each field is already an Output; map would give a nested
       * Output[Output[URN]].
       */
      def urn: Output[URN] = output.flatMap(_.urn)
      def id: Output[ResourceId] = output.flatMap(_.id)
      def token: Output[String] = output.flatMap(_.token)

/**
 * Registers under the type token "pulumi:providers:slack"; the default options are empty.
 */
def provider(using
  ctx: Context
)(
  name: NonEmptyString,
  args: ProviderArgs,
  opts: CustomResourceOptions = CustomResourceOptions()
): Output[Provider] = ctx.registerResource[Provider, ProviderArgs]("pulumi:providers:slack", name, args, opts)
