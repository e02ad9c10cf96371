/*
 * Exposes a Java class as a Kotlin declaration container, whose members are read from the class's
 * Kotlin reflection view on each access.
 */
package reflection

import kotlin.jvm.internal.ClassBasedDeclarationContainer
import kotlin.reflect.KCallable

class TypeReference(override val jClass: Class<*>) : ClassBasedDeclarationContainer {
  override val members: Collection<KCallable<*>>
    get() = jClass.kotlin.members
}
