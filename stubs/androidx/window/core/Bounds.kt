// Stand-in for androidx.window's Bounds (left, top, right, bottom).
package androidx.window.core

/**
 * androidx.window's Bounds rejects a left past right or a top below bottom; this stub accepts any
 * four values.
 */
data class Bounds(val left: Int, val top: Int, val right: Int, val bottom: Int)
