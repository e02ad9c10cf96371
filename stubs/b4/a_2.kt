// Stand-in for the shortened names of kotlin.ResultKt.throwOnFailure (S) and kotlinx.coroutines.channels.awaitClose (g).
package b4

import kotlinx.coroutines.suspendCancellableCoroutine
import r7.call
import kotlin.coroutines.Continuation

object a_2 {
  fun S(result: Any?) {
    if (result is o7.f_2) throw result.a
  }

  /**
   * Lacks awaitClose's check that it is called from the producer's own coroutine.
   */
  fun g(scope: kotlinx.coroutines.channels.ProducerScope<Any?>, block: () -> Unit, completion: Continuation<Any?>): Any? = call(completion) {
    try {
      suspendCancellableCoroutine<Unit> { closed -> scope.invokeOnClose { closed.resumeWith(Result.success(Unit)) } }
    } finally {
      block()
    }
  }
}
