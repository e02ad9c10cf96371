// Stand-in for the shortened name of kotlin.jvm.functions.Function2.
package a8

typealias p = (Any?, Any?) -> Any?
