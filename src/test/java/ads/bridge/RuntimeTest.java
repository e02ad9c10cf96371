/*
 * Checks AdQualityLogger's gating against the shared AdState singleton, CacheEntry equality,
 * ErrorReporter output, PlacementRefresher with a registered checker, and FixedValueProvider's
 * enabled rule. Log output is read back from ShadowLog as priority:message strings. resetState
 * puts the singleton's logging fields back after each test so one test's settings do not reach the
 * next.
 */
package ads.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.util.Log;

import com.ironsource.adqualitysdk.sdk.ISAdQualityLogLevel;
import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class RuntimeTest {

    /**
     * Resets the singleton's logging fields to loggingDisabled false and level INFO, then empties
     * the captured log.
     */
    @After
    public void resetState() {
        AdState state = AdState.getInstance();
        state.loggingDisabled = false;
        state.logLevel = ISAdQualityLogLevel.INFO;
        ShadowLog.clear();
    }

    /**
     * Each entry becomes the android.util.Log priority number, a colon and the message, so the
     * assertions check both level and text.
     */
    private static List<String> loggedMessages(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.type + ":" + item.msg);
        }
        return messages;
    }

    // R1: with the switch set every call writes; without it only forced calls the level allows.
    @Test
    public void r1_loggerWritesByLevelAndSwitch() {
        AdState.getInstance().loggingDisabled = true;
        AdQualityLogger.logDebug("t", "plain debug");
        AdQualityLogger.logError("t", "plain error");
        // Both the plain debug and the plain error appear, each at its own priority.
        assertEquals(List.of(Log.DEBUG + ":plain debug", Log.ERROR + ":plain error"), loggedMessages("t"));

        ShadowLog.clear();
        AdState.getInstance().loggingDisabled = false;
        AdState.getInstance().logLevel = ISAdQualityLogLevel.INFO;
        // At INFO, the unforced debug, the forced debug, the forced verbose and the unforced
        // optional error are all dropped. Only the forced error and forced info pass.
        AdQualityLogger.logDebug("t", "unforced");
        AdQualityLogger.logDebugForced("t", "forced debug");
        AdQualityLogger.logErrorForced("t", "forced error");
        AdQualityLogger.logInfoWith("t", "t", "forced info", true);
        AdQualityLogger.logVerboseWith("t", "t", "forced verbose", true);
        AdQualityLogger.logErrorOptional("t", "not forced", false);
        assertEquals(List.of(Log.ERROR + ":forced error", Log.INFO + ":forced info"), loggedMessages("t"));

        ShadowLog.clear();
        AdState.getInstance().logLevel = ISAdQualityLogLevel.VERBOSE;
        // These write under the second tag, "fallback", and the extra text is appended after a
        // newline.
        AdQualityLogger.logDebugInternal("t", "fallback", "with extra", "x", true);
        AdQualityLogger.logVerboseWith("t", "fallback", "verbose", true);
        // Raising the level to VERBOSE lets the forced verbose entry through.
        assertEquals(List.of(Log.DEBUG + ":with extra\nx", Log.VERBOSE + ":verbose"), loggedMessages("fallback"));
    }

    // R11: cache entries are equal by key whatever their payload.
    @Test
    public void r11_cacheEntryEqualByKey() {
        // Payload bytes and timestamps differ, yet equals and hashCode match.
        CacheEntry first = new CacheEntry("k", new byte[] {1}, 1L);
        CacheEntry second = new CacheEntry("k", new byte[] {2, 3}, 2L);
        assertEquals(first, second);
        assertEquals(first.hashCode(), second.hashCode());
        assertNotEquals(first, new CacheEntry("other", new byte[] {1}, 1L));
    }

    // R1: a reported error is logged under its source with the evaluation context.
    @Test
    public void r1_errorReporterLogsWithContext() {
        RuntimeException boom = new RuntimeException();
        // The entry goes under the source tag with the message and the context string joined by a
        // newline, and it carries the thrown exception.
        ErrorReporter.reportError("failed", "Src", boom, new EvaluationException(null, null, "ctx", null));
        assertEquals(List.of(Log.ERROR + ":failed\nctx"), loggedMessages("Src"));
        assertEquals(boom, ShadowLog.getLogsForTag("Src").get(0).throwable);
    }

    // R9: only a placement that the registered checker matches marks the state active.
    @Test
    public void r9_placementRefresherMarksMatchingPlacement() {
        String key = StringFog.decrypt("", "");
        // The checker accepts only "p1". It is removed in finally because the registry is shared
        // by every test.
        SdkHolder.getRegistry().getCheckers().put(key, (PlacementChecker) "p1"::equals);
        try {
            // A fresh AdState, so the singleton's active flag is left alone.
            AdState state = new AdState();
            new PlacementRefresher(new Controller(state), "p2").refresh();
            assertFalse(state.active);
            new PlacementRefresher(new Controller(state), "p1").refresh();
            assertTrue(state.active);
        } finally {
            SdkHolder.getRegistry().getCheckers().remove(key);
        }
    }

    // R11: mode 1 is always enabled; mode 0 only with a value.
    @Test
    public void r11_fixedValueProviderEnabledByMode() {
        // Mode 1 is enabled even with a null value.
        assertTrue(new FixedValueProvider(null, 1).isEnabled());
        assertFalse(new FixedValueProvider(null, 0).isEnabled());
        assertTrue(new FixedValueProvider("1.0", 0).isEnabled());
    }
}
