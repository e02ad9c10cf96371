/*
 * Static helpers for script-call argument lists, dotted version comparison and error reporting;
 * every error path ends in AdQualityLogger.logErrorInternal. Argument helpers check bounds and
 * type, or cast directly, and the message helpers decode text with StringFog.decrypt and append it
 * to the caller's builder.
 */
package ads.bridge;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;
import java.util.List;

public abstract class LogUtil {
    public final int type;

    public LogUtil(int type) {
        this.type = type;
    }

    /**
     * True only when index is inside the list and the element there is an instance of type; a null
     * element gives false because isInstance(null) is false.
     */
    public static boolean hasArgOfType(List args, int index, Class type) {
        return args.size() > index && type.isInstance(args.get(index));
    }

    /**
     * Casts without any checks: an index past the end throws IndexOutOfBoundsException and a wrong
     * type throws ClassCastException, so call hasArgOfType first.
     */
    public static Object getArg(List args, int index, Class type) {
        return type.cast(args.get(index));
    }

    public static Object getArgument(List args, int index, Class type) {
        return getArg(args, index, type);
    }

    /**
     * Copies the tail of the list starting at from; from is clamped to the size, so from 5 on a
     * 3-element list gives an empty list instead of throwing.
     */
    public static ArrayList subListFrom(int from, List args) {
        return new ArrayList(args.subList(Math.min(from, args.size()), args.size()));
    }

    /**
     * Returns the builder's whole content after the append, including anything it already held.
     */
    public static String joinMessage(String data, String key, StringBuilder builder) {
        return builder.append(StringFog.decrypt(data, key)).toString();
    }

    public static String buildMessage(String data, String key, StringBuilder builder) {
        return joinMessage(data, key, builder);
    }

    public static void appendPart(String data, String key, StringBuilder builder, String part) {
        StringHelper.appendPart(data, key, builder, part);
    }

    /**
     * Compares dotted version strings part by part as numbers; missing parts and non-numeric parts
     * count as 0. Example: "1.10" against "1.9" gives 1 because 10 > 9, and "2" against "2.0"
     * gives 0.
     */
    public static int compareStrings(String version, String other) {
        String[] parts = version.split("\\.");
        String[] otherParts = other.split("\\.");
        for (int i = 0; i < Math.max(parts.length, otherParts.length); i++) {
            int order = Integer.compare(i < parts.length ? parseInt(parts[i]) : 0, i < otherParts.length ? parseInt(otherParts[i]) : 0);
            if (order != 0) {
                return order;
            }
        }
        return 0;
    }

    private static int parseInt(String part) {
        try {
            return Integer.parseInt(part.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static void report(String message, String source, Throwable error, boolean forced, boolean unusedFlag1, boolean unusedFlag2) {
        report(message, source, null, error, null, null, forced, unusedFlag1, unusedFlag2);
    }

    public static void logException(String tag, String message, Throwable error, boolean forced) {
        logError(tag, message, error, forced);
    }

    public static void logError(String tag, String message, Throwable error, boolean forced) {
        AdQualityLogger.logErrorInternal(tag, tag, message, error, null, forced);
    }

    /**
     * Logs with source as the tag; when context is given, its message is appended to message on a
     * new line.
     */
    public static void report(String message, String source, String sourceId, Throwable error,
                              EvaluationException context, Object extra, boolean forced, boolean unusedFlag1, boolean unusedFlag2) {
        logError(source, context != null ? message + "\n" + context.getMessage() : message, error, forced);
    }
}
