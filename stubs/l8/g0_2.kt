// Stand-in for the shortened names of kotlinx.coroutines' builders withContext, launch and CompletableDeferred.
package l8

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import r7.await
import r7.call
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

object g0_2 {
  fun H(context: CoroutineContext, block: Function2<Any?, Any?, Any?>, completion: Continuation<Any?>): Any? = call(completion) { withContext(context) { block.await(this) } }

  fun a(): Ack = Ack()

  /**
   * The mask argument is ignored and a null context means an empty one, whereas kotlinx's compiled
   * launch$default picks its defaults from the mask bits.
   */
  fun v(scope: CoroutineScope, context: CoroutineContext?, block: Function2<Any?, Any?, Any?>, mask: Int): Job =
    scope.launch(context ?: EmptyCoroutineContext) { block.await(this) }

  class Ack {
    @JvmField val d = CompletableDeferred<Any?>()

    fun p(completion: Continuation<Any?>): Any? = call(completion) { d.await() }
  }
}
