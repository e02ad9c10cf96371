/*
 * Pairs a reflected field with a result computed earlier; getResult returns the stored value
 * without reading the field.
 */
package ads.bridge;

import java.lang.reflect.Field;

public final class Invocation {
    public final Field field;
    public final Object result;

    public Invocation(Field field, Object result) {
        this.field = field;
        this.result = result;
    }

    public final Object getResult() {
        return this.result;
    }
}
