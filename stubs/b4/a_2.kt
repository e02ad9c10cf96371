// Stand-in for the shortened names of kotlin.ResultKt.throwOnFailure (S) and kotlinx.coroutines.channels.awaitClose (g).
package b4

import kotlinx.coroutines.suspendCancellableCoroutine
import r7.c_2
import r7.call

object a_2 {
  fun S(result: Any?) {
    if (result is o7.f_2) throw result.a
  }

  fun g(scope: n8.t_2, block: () -> Unit, completion: c_2): Any? = call(completion) {
    try {
      suspendCancellableCoroutine<Unit> { closed -> scope.invokeOnClose { closed.resumeWith(Result.success(Unit)) } }
    } finally {
      block()
    }
  }
}
