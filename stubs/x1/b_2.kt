// Stand-in for the shortened name of androidx.window's Bounds (left, top, right, bottom).
package x1

data class b_2(val a: Int, val b: Int, val c: Int, val d: Int)
