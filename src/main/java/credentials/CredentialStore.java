/*
 * Process-wide wrapper around one SharedPreferences file whose reads go through a shared
 * ReentrantLock.
 */
package credentials;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

public final class CredentialStore {
    private static CredentialStore instance;
    public final ReentrantLock lock = new ReentrantLock();
    public final SharedPreferences preferences;

    private CredentialStore(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public static synchronized CredentialStore getInstance(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("com.google.android.gms.signin", Context.MODE_PRIVATE);
        // Reference comparison: Android returns the same SharedPreferences object for a name
        // within a process, so normally the existing instance and its lock are reused.
        if (instance == null || instance.preferences != preferences) {
            instance = new CredentialStore(preferences);
        }
        return instance;
    }

    /**
     * Joins name and id with a colon, so key("token", "42") gives "token:42".
     */
    public static String key(String name, String id) {
        return name + ":" + id;
    }

    public Map<String, ?> load() {
        lock.lock();
        try {
            return preferences.getAll();
        } finally {
            lock.unlock();
        }
    }

    public String get(String key) {
        lock.lock();
        try {
            // Returns null when the key is absent.
            return preferences.getString(key, null);
        } finally {
            lock.unlock();
        }
    }
}
