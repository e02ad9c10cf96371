/*
 * Owns a Handler bound to the given Looper and a concurrent map from ClientKey to
 * ClientConnection; ConcurrentHashMap rejects null keys and values.
 */
package apiclient;

import android.os.Handler;
import android.os.Looper;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ApiManager {
    public final Handler handler;
    public final Map<ClientKey, ClientConnection> connections = new ConcurrentHashMap<>();

    public ApiManager(Looper looper) {
        this.handler = new Handler(looper);
    }
}
