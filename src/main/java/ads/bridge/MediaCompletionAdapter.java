/*
 * Wraps a completion callback so that each MediaPlayer completion is re-posted to the main thread,
 * even when it is already reported there, before the wrapped callback handles it.
 */
package ads.bridge;

import android.media.MediaPlayer;

public final class MediaCompletionAdapter implements MediaCompletionCallback {
    public final MediaCompletionCallback callback;

    public MediaCompletionAdapter(MediaCompletionCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onCompletion(MediaPlayer player) {
        MainThreadPoster.post(() -> this.callback.onCompletion(player));
    }
}
