// Stand-in for the shortened names of kotlin.Result's failure (f_2) and exceptionOrNull (g_2).
package o7

class f_2(@JvmField val a: Throwable)

object g_2 {
  fun a(result: Any?): Throwable? = (result as? f_2)?.a
}
