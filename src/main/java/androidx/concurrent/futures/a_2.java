// The string helper (shortened name): q passes a hidden pair through StringFog.decrypt and appends the value; r finishes a builder.
package androidx.concurrent.futures;

import com.ironsource.adqualitysdk.sdk.StringFog;

public final class a_2 {
    public static String q(String data, String key, Object value) {
        return StringFog.decrypt(data, key) + value;
    }

    public static String r(String first, String second, StringBuilder builder) {
        return builder.append(first).append(second).toString();
    }
}
