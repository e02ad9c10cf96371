package app.ui

class b_2(@JvmField val c: b2.a_2)
