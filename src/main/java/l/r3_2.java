package l;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import kotlinx.coroutines.CoroutineDispatcher;

public final class r3_2 {
    public final Context a;
    public final CoroutineDispatcher g;

    public r3_2(Context a, CoroutineDispatcher g) {
        this.a = a;
        this.g = g;
    }

    public static void b(r3_2 launcher, Intent intent) {
        if (!(launcher.a instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        launcher.a.startActivity(intent);
    }
}
