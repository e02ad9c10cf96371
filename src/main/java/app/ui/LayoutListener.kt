/*
 * Pushes each value into a channel via non-suspending trySend, ignoring whether it was accepted.
 */
package app.ui

import kotlinx.coroutines.channels.ProducerScope
import java.util.function.Consumer

class LayoutListener(private val scope: ProducerScope<Any?>) : Consumer<Any?> {
  override fun accept(layout: Any?) {
    scope.trySend(layout)
  }
}
