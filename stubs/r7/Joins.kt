// The joins between explicit continuations and suspend code.
package r7

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

@Suppress("UNCHECKED_CAST")
fun call(completion: Any?, block: suspend () -> Any?): Any? = block.startCoroutineUninterceptedOrReturn(completion as Continuation<Any?>)

suspend fun Function2<Any?, Any?, Any?>.await(receiver: Any?): Any? = suspendCoroutineUninterceptedOrReturn { invoke(receiver, it) }
