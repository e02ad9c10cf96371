/*
 * Helpers for building log text: appendPart and prefixed decrypt a data string with a key and then
 * append a value, finish appends two strings and returns the text, and buildPart delegates to
 * LogUtil.joinMessage.
 */
package ads.bridge;

import com.ironsource.adqualitysdk.sdk.StringFog;

public final class StringHelper {
    private StringHelper() {
    }

    public static StringBuilder appendPart(String data, String key, StringBuilder builder, Object value) {
        return builder.append(StringFog.decrypt(data, key)).append(value);
    }

    public static String prefixed(String data, String key, Object value) {
        return StringFog.decrypt(data, key) + value;
    }

    public static String finish(String first, String second, StringBuilder builder) {
        return builder.append(first).append(second).toString();
    }

    public static String buildPart(String data, String key, StringBuilder builder) {
        return LogUtil.joinMessage(data, key, builder);
    }
}
