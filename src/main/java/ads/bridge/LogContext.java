/*
 * Holds a log tag, a message and a data holder. Source and store both point to the same holder,
 * and prefix repeats the message. formatMessage builds text by appending the message to a fixed
 * prefix and passing it to LogUtil.joinMessage.
 */
package ads.bridge;

import com.ironsource.adqualitysdk.sdk.StringFog;

public final class LogContext {

    public final String tag;
    public final String message;
    public final DataHolder source;
    public final DataHolder store;
    public final String prefix;

    static {
        StringFog.decrypt("", "");
    }

    public LogContext(DataHolder dataHolder, String message, String tag) {
        this.tag = tag;
        this.message = message;
        this.source = dataHolder;
        this.store = dataHolder;
        this.prefix = message;
    }

    public static String tagOf(LogContext logContext) {
        return logContext.tag;
    }

    public static String formatMessage(LogContext logContext) {
        // getClass makes a null context throw NullPointerException before any text is built.
        logContext.getClass();
        return LogUtil.joinMessage("", "",
                new StringBuilder().append(StringFog.decrypt("", "")).append(logContext.message));
    }
}
