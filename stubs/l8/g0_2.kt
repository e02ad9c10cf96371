// Stand-in for the shortened names of kotlinx.coroutines (dispatcher, scope, start modes, and the builders withContext, launch, CompletableDeferred).
package l8

import a8.p
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.newCoroutineContext
import kotlinx.coroutines.withContext
import r7.await
import r7.c_2
import r7.call
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

typealias z_2 = CoroutineDispatcher
typealias d0_2 = CoroutineScope
typealias e0_2 = CoroutineStart

object g0_2 {
  fun H(context: CoroutineContext, block: p, completion: c_2): Any? = call(completion) { withContext(context) { block.await(this) } }

  fun w(scope: CoroutineScope, context: CoroutineContext): CoroutineContext = scope.newCoroutineContext(context)

  fun a(): Ack = Ack()

  fun v(scope: CoroutineScope, context: CoroutineContext?, block: p, mask: Int): Job =
    scope.launch(context ?: EmptyCoroutineContext) { block.await(this) }

  class Ack {
    @JvmField val d = CompletableDeferred<Any?>()

    fun p(completion: c_2): Any? = call(completion) { d.await() }
  }
}
