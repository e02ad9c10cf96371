package app.ui

import java.util.function.Consumer

class j_2(kind: Int, private val tracker: b_2, private val listener: Consumer<Any?>) : () -> Unit {
  override fun invoke() {
    tracker.c.a(listener)
  }
}
