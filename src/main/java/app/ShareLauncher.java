/*
 * Starts activities from the Context it was given; the dispatcher is kept but not read here.
 */
package app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import kotlinx.coroutines.CoroutineDispatcher;

public final class ShareLauncher {
    public final Context context;
    public final CoroutineDispatcher dispatcher;

    public ShareLauncher(Context context, CoroutineDispatcher dispatcher) {
        this.context = context;
        this.dispatcher = dispatcher;
    }

    public static void start(ShareLauncher launcher, Intent intent) {
        // Starting an activity from a non-Activity context, such as the application context,
        // requires a new task, otherwise startActivity throws.
        if (!(launcher.context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        launcher.context.startActivity(intent);
    }
}
