// Stand-in for the shortened names of kotlinx.coroutines.channels (producer coroutine, buffered channel, send, channel results).
package n8

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.launch
import r7.await
import r7.call
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

interface v_2 {
  fun g(element: Any?, completion: Continuation<Any?>): Any?
}

class e_2(@JvmField val c: Channel<Any?>) : v_2 {
  override fun g(element: Any?, completion: Continuation<Any?>): Any? = call(completion) { c.send(element) }

  fun j(element: Any?): Any? {
    val sent = c.trySend(element)
    return if (sent.isSuccess) Unit else if (sent.isClosed) j_2(sent.exceptionOrNull()) else k_2()
  }
}

open class k_2

class j_2(@JvmField val a: Throwable?) : k_2()

class l_2(@JvmField val a: Any?)

class s_2(override val coroutineContext: CoroutineContext, private val c: Channel<Any?>) : ProducerScope<Any?>, Channel<Any?> by c {
  override val channel: SendChannel<Any?>
    get() = this

  fun b0(start: CoroutineStart, receiver: Any?, block: Function2<Any?, Any?, Any?>) {
    // Unlike the library's producer, the block runs in a separate new job that this scope's
    // coroutineContext never holds.
    CoroutineScope(coroutineContext).launch(start = start) { block.await(receiver) }.invokeOnCompletion { c.close(it) }
  }
}
