// Stand-in for androidx.lifecycle.w0_2, a shortened library class holding shared message and log helpers.
package androidx.lifecycle;

import android.util.Log;

public final class w0_2 {
    public static String u(Object value, String prefix) {
        return prefix + value;
    }

    public static void h(String tag, int id) {
        Log.w(tag, "No key with id " + id);
    }
}
