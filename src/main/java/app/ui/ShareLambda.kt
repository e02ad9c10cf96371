// Two suspend lambdas merged in one class: building the share intent, and the check that a data store read is the state already emitted.
package app.ui

import android.content.Intent
import t0.d_2
import kotlin.coroutines.Continuation

/**
 * kind 2 compares states; any other kind, including the 0 from the map constructor, builds a share
 * chooser.
 */
class ShareLambda : Function2<Any?, Any?, Any?> {
  private val captured: Any?
  private val kind: Int

  constructor(launcher: Any?, arguments: Map<*, *>, completion: Continuation<Any?>?) {
    captured = arguments
    kind = 0
  }

  constructor(state: Any?, completion: Continuation<Any?>?, kind: Int) {
    captured = state
    this.kind = kind
  }

  override fun invoke(receiver: Any?, completion: Any?): Any? {
    // True only when receiver is a d_2 with the same c as the captured one.
    if (kind == 2) return receiver is d_2 && receiver.c == (captured as d_2).c
    val arguments = captured as Map<*, *>
    // Missing text or subject keys give null extras, and a non-String value throws
    // ClassCastException.
    val send = Intent(Intent.ACTION_SEND).setType("text/plain")
      .putExtra(Intent.EXTRA_TEXT, arguments["text"] as String?)
      .putExtra(Intent.EXTRA_SUBJECT, arguments["subject"] as String?)
    return Intent.createChooser(send, null)
  }
}
