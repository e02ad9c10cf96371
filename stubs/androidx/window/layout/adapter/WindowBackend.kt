// Stand-in for androidx.window's WindowBackend: holds each layout listener with its activity and hands it the current layout on its executor.
package androidx.window.layout.adapter

import android.app.Activity
import java.util.concurrent.Executor
import java.util.function.Consumer

class WindowBackend(@JvmField val layout: Any?) {
  @JvmField val listeners = LinkedHashMap<Consumer<Any?>, Activity>()

  fun registerLayoutChangeCallback(activity: Activity, executor: Executor, listener: Consumer<Any?>) {
    listeners[listener] = activity
    // Sends the fixed layout once; the library's backend also sends each later layout change.
    executor.execute { listener.accept(layout) }
  }

  fun unregisterLayoutChangeCallback(listener: Consumer<Any?>) {
    listeners.remove(listener)
  }
}
