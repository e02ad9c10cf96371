/*
 * Holds a WindowBackend, exposed to Java as a plain field through @JvmField.
 */
package app.ui

import androidx.window.layout.adapter.WindowBackend

class WindowTracker(@JvmField val backend: WindowBackend)
