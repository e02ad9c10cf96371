// Stand-in for the shortened name of kotlinx.atomicfu's AtomicInt: holds the counter it is given.
package r3

/**
 * atomicfu's AtomicInt holds an int; this holds whatever object it is given.
 */
class i(@JvmField val d: Any)
