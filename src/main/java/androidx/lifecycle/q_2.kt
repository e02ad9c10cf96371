// Two suspend lambdas merged under one shortened name: building the share intent, and the check that a data store read is the state already emitted.
package androidx.lifecycle

import android.content.Intent
import r7.c_2
import t0.d_2

class q_2 : a8.p {
  private val a: Any?
  private val kind: Int

  constructor(launcher: Any?, arguments: Map<*, *>, completion: c_2?) {
    a = arguments
    kind = 0
  }

  constructor(state: Any?, completion: c_2?, kind: Int) {
    a = state
    this.kind = kind
  }

  override fun invoke(receiver: Any?, completion: Any?): Any? {
    if (kind == 2) return receiver is d_2 && receiver.c == (a as d_2).c
    val arguments = a as Map<*, *>
    val send = Intent(Intent.ACTION_SEND).setType("text/plain")
      .putExtra(Intent.EXTRA_TEXT, arguments["text"] as String?)
      .putExtra(Intent.EXTRA_SUBJECT, arguments["subject"] as String?)
    return Intent.createChooser(send, null)
  }
}
