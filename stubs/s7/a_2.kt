// Stand-in for the shortened name of kotlin.coroutines.intrinsics.CoroutineSingletons.
package s7

object a_2 {
  @JvmField val COROUTINE_SUSPENDED: Any = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
}
