/*
 * Provides shared stream and type helpers: a buffered copy that drains one stream into another and
 * counts the bytes, and a lookup that maps primitive Java classes to their wrapper classes.
 * Subclasses must supply a nullable size and a ResourceProvider. The companion's static class,
 * method and UiModeManager fields start as null.
 */
package app.support

import android.app.UiModeManager
import kotlin.jvm.internal.ClassBasedDeclarationContainer
import reflection.TypeReference
import resources.ResourceProvider
import java.io.InputStream
import java.io.OutputStream
import java.lang.reflect.Method

abstract class StreamTypes {
    abstract val size: Int?
    abstract val provider: ResourceProvider

    companion object {
        @JvmField
        var cachedClass: Class<*>? = null
        @JvmField
        var cachedMethod: Method? = null
        @JvmField
        var uiModeManager: UiModeManager? = null

        /** Copies the whole input stream to the output stream and returns the number of bytes copied. */
        @JvmStatic
        fun copy(input: InputStream, output: OutputStream): Long {
            val BUFFER_SIZE = 8192;
            val buffer = ByteArray(BUFFER_SIZE);
            var count = input.read(buffer)
            var total: Long = 0;
            // read returns -1 only at end of stream, so a 20000-byte input is copied as 8192, 8192
            // and 3616 bytes and returns 20000.
            while (count >= 0) {
                output.write(buffer, 0, count);
                total += count;
                count = input.read(buffer);
            }
            return total;
        }

        /** Returns the boxed wrapper class for a primitive type, or the class itself otherwise. */
        @JvmStatic
        fun toBoxedClass(t: TypeReference): Class<*> {
            // Throws ClassCastException if the reference is not a ClassBasedDeclarationContainer.
            val c: Class<*> = (t as ClassBasedDeclarationContainer).jClass
            if (c.isPrimitive) {

                // Matches on the primitive's Java name, so int yields java.lang.Integer and void
                // yields java.lang.Void.
                when (c.name) {
                    "boolean" -> return Boolean::class.javaObjectType ;
                    "byte" -> return Byte::class.javaObjectType ;
                    "char" -> return Char::class.javaObjectType ;
                    "double" -> return Double::class.javaObjectType
                    "float" -> return Float::class.javaObjectType
                    "int" -> return Int::class.javaObjectType
                    "long" -> return Long::class.javaObjectType
                    "short" -> return Short::class.javaObjectType
                    "void" -> return Void::class.java
                }
            }
            return c
        }
    }
}
