// Stand-in for the shortened name of Kotlin's suspend lambda base (kotlin.coroutines.jvm.internal.SuspendLambda).
package t7

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

abstract class h_2(arity: Int, private val completion: Continuation<Any?>?) : Continuation<Any?> {
  override val context: CoroutineContext
    get() = completion!!.context

  abstract fun create(receiver: Any?, completion: Continuation<Any?>): Continuation<Any?>

  abstract fun invokeSuspend(result: Any?): Any?

  override fun resumeWith(result: Result<Any?>) {
    val outcome = try {
      val value = invokeSuspend(result.exceptionOrNull()?.let { o7.f_2(it) } ?: result.getOrNull())
      if (value === COROUTINE_SUSPENDED) return
      Result.success(value)
    } catch (e: Throwable) {
      Result.failure(e)
    }
    // Resumes the caller directly; Kotlin's base loops up chains of such frames instead.
    completion!!.resumeWith(outcome)
  }
}
