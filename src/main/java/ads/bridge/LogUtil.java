package ads.bridge;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;
import java.util.List;

public abstract class LogUtil {
    public final int type;

    public LogUtil(int type) {
        this.type = type;
    }

    public static boolean hasArgOfType(List args, int index, Class type) {
        return args.size() > index && type.isInstance(args.get(index));
    }

    public static Object getArg(List args, int index, Class type) {
        return type.cast(args.get(index));
    }

    public static ArrayList subListFrom(int from, List args) {
        return new ArrayList(args.subList(Math.min(from, args.size()), args.size()));
    }

    public static String joinMessage(String data, String key, StringBuilder builder) {
        return builder.append(StringFog.decrypt(data, key)).toString();
    }

    public static void logError(String tag, String message, Throwable error, boolean forced) {
        AdQualityLogger.logErrorInternal(tag, tag, message, error, null, forced);
    }

    public static void report(String message, String source, String sourceId, Throwable error,
                              EvaluationException context, Object extra, boolean forced, boolean b1, boolean b2) {
        logError(source, context != null ? message + "\n" + context.getMessage() : message, error, forced);
    }
}
