package app.ui

import n8.t_2
import java.util.function.Consumer

class i(private val scope: t_2) : Consumer<Any?> {
  override fun accept(layout: Any?) {
    scope.trySend(layout)
  }
}
