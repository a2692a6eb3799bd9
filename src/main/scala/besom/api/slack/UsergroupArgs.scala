/*
 * Holds the arguments for a Slack user group: callers pass optional inputs to the companion's
 * apply, which turns each into an Output of Option, so the private case class always holds Outputs
 * that its derived ArgsEncoder can encode.
 */
package besom.api.slack

import besom.Input
import besom.types.{Context, Output}

final case class UsergroupArgs private (
  channels: Output[Option[List[String]]],
  description: Output[Option[String]],
  handle: Output[Option[String]],
  name: Output[Option[String]],
  users: Output[Option[List[String]]]
) derives besom.internal.ArgsEncoder

object UsergroupArgs:
  def apply(
    channels: Input.Optional[List[Input[String]]] = None,
    description: Input.Optional[String] = None,
    handle: Input.Optional[String] = None,
    name: Input.Optional[String] = None,
    users: Input.Optional[List[Input[String]]] = None
  )(using Context): UsergroupArgs =
    // Every parameter defaults to None, so calling apply with no arguments yields five Outputs
    // that each hold None.
    new UsergroupArgs(
      channels = channels.asOptionOutput(false),
      description = description.asOptionOutput(false),
      handle = handle.asOptionOutput(false),
      name = name.asOptionOutput(false),
      users = users.asOptionOutput(false)
    )
end UsergroupArgs
