/*
 * Holds a window's bounds together with its insets, as a value compared and hashed by both fields.
 */
package app.ui

import androidx.core.view.WindowInsetsCompat
import androidx.window.core.Bounds

class WindowMetrics(val bounds : Bounds, val windowInsetsCompat: WindowInsetsCompat) {

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    // Comparing exact classes makes an instance of a subclass unequal to this class.
    if (WindowMetrics::class.java != other?.javaClass) {
      return false
    }
    other as WindowMetrics
    if (bounds != other.bounds) {
      return false
    }
    if (windowInsetsCompat != other.windowInsetsCompat) {
      return false
    }
    return true
  }

  override fun hashCode(): Int {
    // Example: a bounds hash of 2 and an insets hash of 5 give 62 + 5 = 67.
    val boundsHash = bounds.hashCode() * 31
    return windowInsetsCompat.hashCode() + boundsHash
  }

  override fun toString(): String {
    return "WindowMetrics( bounds=" + bounds + ", windowInsetsCompat=" + windowInsetsCompat + ")"
  }
}
