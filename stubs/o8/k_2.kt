// Stand-in for the shortened names of kotlinx.coroutines.flow (collector, channel flow, emitAll, map, dropWhile, takeWhile, onCompletion).
package o8

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.dropWhile
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.takeWhile
import r7.await
import r7.call
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

interface f_2 {
  fun emit(value: Any?, completion: Continuation<Any?>): Any?
}

private fun f_2.flow() = FlowCollector<Any?> { value -> suspendCoroutineUninterceptedOrReturn<Any?> { emit(value, it) } }

class j1_2(@JvmField val c: Throwable) : f_2 {
  override fun emit(value: Any?, completion: Continuation<Any?>): Any? = throw c
}

class d_2(@JvmField val c: CoroutineContext, @JvmField val d: Int, @JvmField val e: BufferOverflow, @JvmField val f: Function2<Any?, Any?, Any?>)

class i0_2(private val a: Any?, completion: Continuation<Any?>?, private val kind: Int) : Function2<Any?, Any?, Any?> {
  override fun invoke(receiver: Any?, completion: Any?): Any? =
    if (kind == 1) (a as d_2).f.invoke(receiver, completion) else call(completion) { (a as t0.f0_2.L).run() }
}

object x0_2 {
  /**
   * consume is ignored: emitAll always cancels the channel at the end, while the library leaves it
   * open when consume is false.
   */
  fun j(collector: f_2, channel: ReceiveChannel<Any?>, consume: Boolean, completion: Continuation<Any?>): Any? =
    call(completion) { collector.flow().emitAll(channel) }
}

@Suppress("UNCHECKED_CAST")
class k_2(a: Any?, b: Any?, kind: Int = 1) : Flow<Any?> by (
  if (kind == 0) (a as Flow<Any?>).onCompletion { (b as Function2<Any?, Any?, Any?>).await(it) } else (b as Flow<Any?>).map { (a as Function2<Any?, Any?, Any?>).await(it) }) {
  fun collect(collector: f_2, completion: Continuation<Any?>): Any? = call(completion) { collect(collector.flow()) }
}

class s_2(a: Flow<Any?>, b: Function2<Any?, Any?, Any?>, kind: Int) : Flow<Any?> by (
  if (kind == 0) a.dropWhile { b.await(it) as Boolean } else a.takeWhile { b.await(it) as Boolean })

class s0_2(a: Flow<Any?>) : Flow<Any?> by a.map({
  when (it) {
    is t0.r0_2 -> throw it.b
    is t0.d_2 -> it.b
    else -> it
  }
})
