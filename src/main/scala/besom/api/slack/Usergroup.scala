/*
 * Models a Slack user group as a resource whose fields are all asynchronous outputs. The usergroup
 * function registers one through the context under a fixed type token, and the extension methods
 * in outputOps let callers reach each field of the resulting Output directly.
 */
package besom.api.slack

import besom.CustomResourceOptions
import besom.internal.{CustomResource, ResourceDecoder}
import besom.types.{Context, Output, ResourceId, URN}
import besom.util.NonEmptyString

/**
 * The private constructor leaves construction to the companion, where the derived ResourceDecoder
 * given is placed.
 */
final case class Usergroup private (
  urn: Output[URN],
  id: Output[ResourceId],
  channels: Output[Option[List[String]]],
  description: Output[Option[String]],
  handle: Output[Option[String]],
  name: Output[String],
  users: Output[Option[List[String]]],
) extends CustomResource
    derives ResourceDecoder

object Usergroup:
  /**
   * Each extension uses flatMap because every field is itself an Output, so map would give nested
   * Output values.
   */
  given outputOps: AnyRef with
    extension (output: Output[Usergroup])
      def urn: Output[URN]                               = output.flatMap(_.urn)
      def id: Output[ResourceId]                         = output.flatMap(_.id)
      def channels: Output[Option[List[String]]]         = output.flatMap(_.channels)
      def description: Output[Option[String]]            = output.flatMap(_.description)
      def handle: Output[Option[String]]                 = output.flatMap(_.handle)
      def name: Output[String]                           = output.flatMap(_.name)
      def users: Output[Option[List[String]]]            = output.flatMap(_.users)

def usergroup(using ctx: Context)(
  name: NonEmptyString,
  args: UsergroupArgs = UsergroupArgs(),
  opts: CustomResourceOptions = CustomResourceOptions()
): Output[Usergroup] =
  // The type token string is passed along with name, args and opts, and the default args and opts
  // are empty instances.
  ctx.registerResource[Usergroup, UsergroupArgs]("slack:index/usergroup:Usergroup", name, args, opts)
