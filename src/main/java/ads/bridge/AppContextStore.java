/*
 * Stores a Context statically; each init call replaces the previous one.
 */
package ads.bridge;

import android.content.Context;

public final class AppContextStore {
    public static final String TAG = "AppContextStore";
    public static Context context;

    public static void init(Context context) {
        AppContextStore.context = context;
    }
}
