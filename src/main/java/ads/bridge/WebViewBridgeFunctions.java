/*
 * Static helpers that read values from a bridge call's argument list through LogUtil's typed
 * argument accessors.
 */
package ads.bridge;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;
import java.util.List;

public final class WebViewBridgeFunctions extends LogUtil {
    static {
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
    }

    public WebViewBridgeFunctions(int type) {
        super(type);
    }

    /**
     * A BaseTask in slot 0 is returned as is. Otherwise slot 0 is a CallTarget and the rest become
     * a CallTask, with arguments starting at index 2 when there are more than two, so index 1 is
     * skipped.
     */
    public static BaseTask parseFunction(LoadRequest loadRequest, CommandContext commandContext, ArrayList arrayList) {
        if (hasArgOfType(arrayList, 0, BaseTask.class)) {
            return (BaseTask) getArg(arrayList, 0, BaseTask.class);
        }
        CallTarget callTarget = (CallTarget) getArg(arrayList, 0, CallTarget.class);
        List args = arrayList.size() > 2 ? subListFrom(2, arrayList) : subListFrom(1, arrayList);
        return new CallTask(args, callTarget, commandContext, loadRequest, 0);
    }

    /**
     * Takes the Integer at index 1, else index 2 when present, else 0: [t, 500] gives 500, [t, x,
     * 200] with a non-Integer x gives 200, and [t] gives 0.
     */
    public static long parseLongArg(ArrayList arrayList) {
        return arrayList.size() > 1 && hasArgOfType(arrayList, 1, Integer.class) ? (long)(Integer)getArg(arrayList, 1, Integer.class) : (arrayList.size() > 2 ? (long)(Integer)getArg(arrayList, 2, Integer.class) : 0L);
    }
}
