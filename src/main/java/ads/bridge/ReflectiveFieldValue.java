/*
 * Expression that reads a named field from the value of a base expression. If that value is a
 * LoadRequest, the name is looked up in the request's scope instead of by reflection. Otherwise
 * fields are searched up the class chain, private ones included, and lookup failures become an
 * EvalException that carries the request, the context and this expression's text. Equality and
 * hashCode combine the base and the field name, and both may be null.
 */
package ads.bridge;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.lang.reflect.Field;

public final class ReflectiveFieldValue extends Expr {

    public final Expr base;
    public final String fieldName;

    public ReflectiveFieldValue(Expr base, String fieldName) {
        this.base = base;
        this.fieldName = fieldName;
    }

    @Override
    public final EvalResult compute(CommandContext commandContext, LoadRequest request) {
        Object target = this.base.evaluate(commandContext, request).value;
        boolean isRequest = target instanceof LoadRequest;
        String name = this.fieldName;
        if (isRequest) {
            LoadRequest nestedRequest = (LoadRequest) target;
            // A null field name yields an EvalResult holding null, with no scope lookup.
            ScopeEntry entry = name != null ? nestedRequest.scope.lookup(name) : null;
            return new EvalResult(entry);
        }
        try {
            // A null target throws NullPointerException here, which the catch below does not
            // handle.
            Class<?> type = target.getClass();
            Field field = null;
            // getDeclaredField sees only the class's own fields, so the loop climbs superclasses;
            // for example a field declared in a parent is found on the second pass, and passing
            // Object rethrows the last NoSuchFieldException.
            while (field == null) {
                try {
                    field = type.getDeclaredField(name);
                } catch (NoSuchFieldException e) {
                    type = type.getSuperclass();
                    if (type == null) {
                        throw e;
                    }
                }
            }
            // Needed because getDeclaredField also returns private and protected fields.
            field.setAccessible(true);
            Object value = field.get(target);
            return new EvalResult(value);
        } catch (IllegalAccessException | NoSuchFieldException e) {
            String message = LogUtil.joinMessage("", "",
                    new StringBuilder()
                    .append(StringFog.decrypt("", ""))
                    .append(this));
            throw new EvalException(request, commandContext, message, e);
        }
    }

    @Override
    public final String toString() {
        return this.base.toString() + StringFog.decrypt("", "") + this.fieldName;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The cast below relies on super.equals returning false for objects of other classes.
        if (!super.equals(obj)) {
            return false;
        }
        ReflectiveFieldValue reflectiveFieldValue = (ReflectiveFieldValue) obj;
        Expr expr = this.base;
        if (expr == null ? reflectiveFieldValue.base != null : !expr.equals(reflectiveFieldValue.base)) {
            return false;
        }
        String name = this.fieldName;
        String otherName = reflectiveFieldValue.fieldName;
        return name != null ? name.equals(otherName) : otherName == null;
    }

    @Override
    public final int hashCode() {
        Expr expr = this.base;
        // Uses the usual 31 multiplier, with null parts adding 0; a null base and a null name hash
        // to 0.
        int baseHash = (expr != null ? expr.hashCode() : 0) * 31;
        String name = this.fieldName;
        return baseHash + (name != null ? name.hashCode() : 0);
    }
}
