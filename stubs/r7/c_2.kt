// Stand-in for the shortened name of kotlin.coroutines.Continuation, with the joins between explicit continuations and suspend code.
package r7

import a8.p
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

typealias c_2 = Continuation<Any?>

@Suppress("UNCHECKED_CAST")
fun call(completion: Any?, block: suspend () -> Any?): Any? = block.startCoroutineUninterceptedOrReturn(completion as c_2)

suspend fun p.await(receiver: Any?): Any? = suspendCoroutineUninterceptedOrReturn { invoke(receiver, it) }
