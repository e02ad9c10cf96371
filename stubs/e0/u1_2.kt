// Stand-in for the shortened name of androidx.core's WindowInsetsCompat: holds the platform insets.
package e0

data class u1_2(val a: android.view.WindowInsets?)
