// Stand-in for the shortened name of androidx.window's WindowBackend: holds each layout listener with its activity and hands it the current layout on its executor.
package b2

import android.app.Activity
import java.util.concurrent.Executor
import java.util.function.Consumer

class a_2(@JvmField val c: Any?) {
  @JvmField val listeners = LinkedHashMap<Consumer<Any?>, Activity>()

  fun b(activity: Activity, executor: Executor, listener: Consumer<Any?>) {
    listeners[listener] = activity
    executor.execute { listener.accept(c) }
  }

  fun a(listener: Consumer<Any?>) {
    listeners.remove(listener)
  }
}
