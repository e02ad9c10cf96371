/*
 * Forwards MediaPlayer errors to a wrapped callback on the main thread.
 */
package ads.bridge;

import android.media.MediaPlayer;

public final class MediaErrorAdapter implements MediaErrorCallback {
    public final MediaErrorCallback callback;

    public MediaErrorAdapter(MediaErrorCallback callback) {
        this.callback = callback;
    }

    @Override
    public final boolean onError(MediaPlayer player, int what, int extra) {
        MainThreadPoster.post(() -> this.callback.onError(player, what, extra));
        // Returns false before the posted callback has run, so the player treats the error as
        // unhandled and also calls its completion listener; the wrapped callback's own return
        // value is ignored.
        return false;
    }
}
