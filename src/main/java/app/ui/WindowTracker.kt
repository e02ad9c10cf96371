package app.ui

class WindowTracker(@JvmField val backend: b2.a_2)
