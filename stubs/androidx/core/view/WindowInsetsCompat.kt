// Stand-in for androidx.core's WindowInsetsCompat: holds the platform insets.
package androidx.core.view

data class WindowInsetsCompat(val insets: android.view.WindowInsets?)
