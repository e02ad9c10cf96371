/*
 * Searches an object graph by reflection for the first field value that the builder's matcher
 * accepts, and returns the field and value as an Invocation. find seeds a visited set and uses the
 * params count as the depth limit. walk reads every non-static, non-primitive field of an object
 * and its superclasses, then descends into the values the name filter accepts.
 */
package services;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

import ads.bridge.Invocation;
import ads.bridge.InvocationBuilder;
import ads.bridge.InvocationParams;
import ads.bridge.ListArgs;
import ads.bridge.Matcher;

public class FieldSearch {
    public Invocation find(Object root, InvocationBuilder builder) {
        InvocationParams params = (InvocationParams) builder.params;
        // The set compares by identity rather than equals, so distinct but equal objects are both
        // visited and reference cycles end.
        Set seen = Collections.newSetFromMap(new IdentityHashMap());
        return walk(root, builder.matcher, builder.argList, params.count, seen);
    }

    private Invocation walk(Object obj, Matcher matcher, ListArgs names, int depth, Set seen) {
        // A depth of 1 checks only the root's own fields; 2 also checks the fields of the values
        // collected from it. An object is marked at its first visit, so a later path that reaches
        // it with more depth left does not revisit it.
        if (obj == null || depth <= 0 || !seen.add(obj)) {
            return null;
        }
        ArrayList next = new ArrayList();
        for (Class type = obj.getClass(); type != null && type != Object.class; type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers()) || field.getType().isPrimitive()) {
                    continue;
                }
                Object value;
                // Fields that cannot be opened or read are skipped rather than ending the search.
                try {
                    field.setAccessible(true);
                    value = field.get(obj);
                } catch (Throwable th) {
                    continue;
                }
                if (value == null) {
                    continue;
                }
                // Every field of the current object is checked before any descent, so a match here
                // wins over a deeper one. Among fields, declared order, subclass first, decides.
                if (matcher.matches(value)) {
                    return new Invocation(field, value);
                }
                if (names.accepts(value)) {
                    next.add(value);
                }
            }
        }
        for (Object value : next) {
            Invocation found = walk(value, matcher, names, depth - 1, seen);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
