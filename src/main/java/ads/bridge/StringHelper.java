package ads.bridge;

import com.ironsource.adqualitysdk.sdk.StringFog;

public final class StringHelper {
    private StringHelper() {
    }

    public static StringBuilder appendPart(String data, String key, StringBuilder builder, Object value) {
        return builder.append(StringFog.decrypt(data, key)).append(value);
    }

    public static String buildPart(String data, String key, StringBuilder builder) {
        return LogUtil.joinMessage(data, key, builder);
    }
}
