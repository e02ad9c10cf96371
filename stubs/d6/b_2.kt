// Stand-in for the shortened name of Kotlin's state error (throws IllegalStateException with the message).
package d6

object b_2 {
  fun n(message: String): Nothing = throw IllegalStateException(message)
}
