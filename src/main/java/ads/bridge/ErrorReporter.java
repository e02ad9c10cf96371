/*
 * Sends an error to BridgeBase.report, tagging the source with the hex form of its hash code; any
 * throwable from the report call itself is caught, so it does not reach the caller.
 */
package ads.bridge;

import com.ironsource.adqualitysdk.sdk.StringFog;

public abstract class ErrorReporter {

    public static final int LEVEL_NONE;

    static {
        LEVEL_NONE = 0;
        StringFog.decrypt("", "");
    }

    public static void reportError(String message, String source, Throwable throwable, EvaluationException contextInfo) {
        String prefixed = StringHelper.prefixed("", "", message);
        String sourceHash = Integer.toHexString(source.hashCode());
        try {
            BridgeBase.report(prefixed,
                    source, sourceHash, throwable, contextInfo, null, true, false, false);
        } catch (Throwable th) {
        }
    }
}
