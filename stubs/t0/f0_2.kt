// Stand-in for the shortened names of the data store (androidx.datastore.core): an in-memory store of a value and its version that applies queued updates in order.
package t0

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext
import l8.g0_2
import r7.await
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

sealed class y0_2

class d_2(@JvmField val b: Any?, @JvmField val c: Int) : y0_2()

class r0_2(@JvmField val b: Throwable) : y0_2()

class p0_2(@JvmField val b: Throwable) : y0_2()

object z0_2 : y0_2()

class q0_2(@JvmField val a: Function2<Any?, Any?, Any?>, @JvmField val b: g0_2.Ack, @JvmField val c: y0_2, @JvmField val d: CoroutineContext)

class f0_2(@JvmField val c: CoroutineScope, initial: y0_2) {
  @JvmField val h = Cache(initial)
  @JvmField val l = L()

  class Cache(@Volatile var b: y0_2) {
    @JvmField val c = MutableStateFlow<Any?>((b as? d_2)?.c ?: 0)

    fun k(): y0_2 = b
  }

  inner class L {
    @JvmField val d = c
    @JvmField val f = n8.e_2(Channel(Channel.UNLIMITED))
    @JvmField val g = r3.i(AtomicInteger())

    suspend fun run() {
      do {
        apply(f.c.receive() as q0_2)
      } while ((g.d as AtomicInteger).decrementAndGet() != 0)
    }
  }

  private suspend fun apply(update: q0_2) {
    val ack = update.b.d
    try {
      val state = h.b
      // The real store first reads its data when none is loaded; this stub fails the update
      // instead.
      if (state !is d_2) throw (state as? r0_2)?.b ?: (state as? p0_2)?.b ?: IllegalStateException("Store is not read yet")
      val next = withContext(update.d) { update.a.await(state.b) }
      if (next != state.b) {
        h.b = d_2(next, state.c + 1)
        h.c.value = state.c + 1
      }
      ack.complete(next)
    } catch (e: Throwable) {
      ack.completeExceptionally(e)
    }
  }
}

class p(private val a: f0_2, completion: Continuation<Any?>?, kind: Int) : Function2<Any?, Any?, Any?> {
  override fun invoke(receiver: Any?, completion: Any?): Any? = a.h.k()
}

class q_2(kind: Int, completion: Continuation<Any?>?) : Function2<Any?, Any?, Any?> {
  override fun invoke(receiver: Any?, completion: Any?): Any? = receiver !is p0_2
}

class r_2(private val a: f0_2, completion: Continuation<Any?>?) : Function2<Any?, Any?, Any?> {
  override fun invoke(receiver: Any?, completion: Any?): Any? = Unit
}
