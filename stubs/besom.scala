// Stand-in for the SDK (packages besom, besom.internal, besom.types, besom.util) and for the
// deployment engine behind it: only what src/main/scala calls, with resources registered in memory.
package besom:
  import besom.internal.Output

  final case class CustomResourceOptions()

  /** A plain value or an Output of it; Output's companion converts it. */
  type Input[A] = A | Output[A]
  object Input:
    type Optional[A] = Input[A] | Option[Input[A]]

package besom.util:
  opaque type NonEmptyString <: String = String
  object NonEmptyString:
    given Conversion[String, NonEmptyString] = s =>
      require(s.nonEmpty, "the string must be non-empty")
      s

package besom.types:
  export besom.internal.{Context, Output}
  type URN = String
  type ResourceId = String

package besom.internal:
  import scala.annotation.targetName
  import scala.compiletime.{constValueTuple, erasedValue}
  import scala.deriving.Mirror
  import besom.{CustomResourceOptions, Input}
  import besom.types.{ResourceId, URN}
  import besom.util.NonEmptyString

  final case class Output[+A](value: A, isSecret: Boolean = false):
    def map[B](f: A => B): Output[B] = Output(f(value), isSecret)
    def flatMap[B](f: A => Output[B]): Output[B] = f(value)

  object Output:
    extension [A](input: Input[A])
      def asOutput(isSecret: Boolean = false)(using Context): Output[A] = input match
        case o: Output[A @unchecked] => o.copy(isSecret = o.isSecret || isSecret)
        case a                       => Output(a.asInstanceOf[A], isSecret)
    extension [A](input: Input.Optional[A])
      def asOptionOutput(isSecret: Boolean)(using Context): Output[Option[A]] = input match
        case o: Option[Input[A] @unchecked] => o.fold(Output(None))(_.asOutput(isSecret).map(Some(_)))
        case a: Input[A @unchecked]         => a.asOutput(isSecret).map(Some(_))
    extension [A](input: Input.Optional[List[Input[A]]])
      @targetName("asOptionListOutput")
      def asOptionOutput(isSecret: Boolean)(using Context): Output[Option[List[A]]] =
        Output.asOptionOutput[List[Input[A]]](input)(isSecret).map(_.map(_.map(_.asOutput(isSecret).value)))

  trait CustomResource:
    def urn: Output[URN]
    def id: Output[ResourceId]
  trait ProviderResource extends CustomResource

  /** Field names and plain values of the args, None left out. */
  trait ArgsEncoder[A]:
    def encode(args: A): Map[String, Any]
  object ArgsEncoder:
    def derived[A <: Product]: ArgsEncoder[A] = args =>
      args.productElementNames.zip(args.productIterator).flatMap {
        case (k, Output(v: Option[?], _)) => v.map(k -> _)
        case (k, Output(v, _))            => Some(k -> v)
      }.toMap
  trait ProviderArgsEncoder[A] extends ArgsEncoder[A]
  object ProviderArgsEncoder:
    def derived[A <: Product]: ProviderArgsEncoder[A] = ArgsEncoder.derived[A].encode(_)

  /** A resource from its URN, id and state; an Option field of an absent key is None. */
  trait ResourceDecoder[R]:
    def decode(urn: URN, id: ResourceId, state: Map[String, Any]): R
  object ResourceDecoder:
    inline def derived[R](using m: Mirror.ProductOf[R]): ResourceDecoder[R] =
      val fields = constValueTuple[m.MirroredElemLabels].toList.asInstanceOf[List[String]].zip(optional[m.MirroredElemTypes])
      (urn, id, state) =>
        m.fromProduct(Tuple.fromArray(fields.map {
          case ("urn", _)   => Output(urn)
          case ("id", _)    => Output(id)
          case (key, true)  => Output(state.get(key))
          case (key, false) => Output(state.getOrElse(key, throw IllegalStateException(s"$urn has no $key")))
        }.toArray))
    private inline def optional[T <: Tuple]: List[Boolean] = inline erasedValue[T] match
      case _: EmptyTuple                  => Nil
      case _: (Output[Option[?]] *: rest) => true :: optional[rest]
      case _: (? *: rest)                 => false :: optional[rest]

  /** The host's context; the engine's part, registration, is done here in memory. */
  final class Context(project: String, stack: String):
    private var lastId = 0
    def registerResource[R, A](typeToken: String, name: NonEmptyString, args: A, opts: CustomResourceOptions)(using
      encoder: ArgsEncoder[A],
      decoder: ResourceDecoder[R]
    ): Output[R] =
      require(typeToken == "pulumi:providers:slack" || typeToken.startsWith("slack:"), s"no plugin serves $typeToken")
      lastId += 1
      // The provider names a resource after itself where the args leave the name out.
      val state = Map("name" -> name) ++ encoder.encode(args)
      Output(decoder.decode(s"urn:pulumi:$stack::$project::$typeToken::$name", lastId.toString, state))
