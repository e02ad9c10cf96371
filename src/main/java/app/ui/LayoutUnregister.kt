/*
 * When invoked, removes the given Consumer from the tracker's WindowBackend; kind is not used.
 */
package app.ui

import java.util.function.Consumer

class LayoutUnregister(kind: Int, private val tracker: WindowTracker, private val listener: Consumer<Any?>) : () -> Unit {
  override fun invoke() {
    tracker.backend.unregisterLayoutChangeCallback(listener)
  }
}
