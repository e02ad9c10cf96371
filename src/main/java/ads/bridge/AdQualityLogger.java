/*
 * Static helpers that write debug, verbose, info and error lines through android.util.Log, gated
 * by flags held in the AdState singleton. For each level, when AdState's loggingDisabled flag is
 * true, the line is written under the first tag. Otherwise it is written under the fallback tag
 * only if the call is forced and the configured ISAdQualityLogLevel allows that level; in every
 * other case it is dropped. The two-argument helpers pass the same tag as both tag and fallback.
 */
package ads.bridge;

import android.util.Log;

import com.ironsource.adqualitysdk.sdk.ISAdQualityLogLevel;
import com.ironsource.adqualitysdk.sdk.StringFog;

public abstract class AdQualityLogger {
   static {
      StringFog.decrypt("", "");
   }

   public static void logDebug(String tag, String message) {
      logDebugInternal(tag, tag, message, null, false);
   }

   /**
    * Every written line has its tag passed through this prefixing step.
    */
   public static String formatTag(String tag) {
      return StringHelper.prefixed("", "", tag);
   }

   public static void logDebugForced(String tag, String message) {
      logDebugInternal(tag, tag, message, null, true);
   }

   public static void logInfo(String tag, String message) {
      logInfoWith(tag, tag, message, false);
   }

   public static void logError(String tag, String message) {
      logErrorInternal(tag, tag, message, null, null, false);
   }

   public static void logErrorForced(String tag, String message) {
      logErrorInternal(tag, tag, message, null, null, true);
   }

   /**
    * The optional argument is passed on as forced.
    */
   public static void logErrorOptional(String tag, String message, boolean optional) {
      logErrorInternal(tag, tag, message, null, null, optional);
   }

   /**
    * A non-null extra is appended on its own line via toString; a null extra leaves the message as
    * given.
    */
   public static void logDebugInternal(String tag, String fallbackTag, String message, Object extra, boolean forced) {
      String text = message;
      if (extra != null) {
         text = message + "\n" + extra.toString();
      }

      if (isLoggingDisabled()) {
         Log.d(formatTag(tag), text);
      } else {
         if (forced) {
            if (!getLogLevel().shouldPrintLog(ISAdQualityLogLevel.DEBUG)) {
               return;
            }

            Log.d(formatTag(fallbackTag), text);
         }

      }
   }

   /**
    * Read under the AdState monitor, the same lock getLogLevel takes.
    */
   public static boolean isLoggingDisabled() {
      AdState state = AdState.getInstance();
      synchronized (state) {
         return state.loggingDisabled;
      }
   }

   public static void logVerboseWith(String tag, String fallbackTag, String message, boolean forced) {
      if (isLoggingDisabled()) {
         Log.v(formatTag(tag), message);
      } else {
         if (forced) {
            if (!getLogLevel().shouldPrintLog(ISAdQualityLogLevel.VERBOSE)) {
               return;
            }

            Log.v(formatTag(fallbackTag), message);
         }

      }
   }

   /**
    * The exception is appended as text, while error goes to Log.e as the throwable, which may be
    * null.
    */
   public static void logErrorInternal(String tag, String fallbackTag, String message, Throwable error, AdQualityException exception, boolean forced) {
      String text = message;
      if (exception != null) {
         text = message + "\n" + exception;
      }

      if (isLoggingDisabled()) {
         Log.e(formatTag(tag), text, error);
      } else {
         if (forced) {
            if (!getLogLevel().shouldPrintLog(ISAdQualityLogLevel.ERROR)) {
               return;
            }

            Log.e(formatTag(fallbackTag), text, error);
         }

      }
   }

   public static void logInfoWith(String tag, String fallbackTag, String message, boolean forced) {
      if (isLoggingDisabled()) {
         Log.i(formatTag(tag), message);
      } else {
         if (forced) {
            if (!getLogLevel().shouldPrintLog(ISAdQualityLogLevel.INFO)) {
               return;
            }

            Log.i(formatTag(fallbackTag), message);
         }

      }
   }

   public static ISAdQualityLogLevel getLogLevel() {
      AdState state = AdState.getInstance();
      synchronized (state) {
         return state.logLevel;
      }
   }
}
