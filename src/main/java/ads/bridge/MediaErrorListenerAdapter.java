/*
 * Moves MediaErrorListener errors, with their host and player, onto the main thread for the
 * wrapped listener.
 */
package ads.bridge;

import android.media.MediaPlayer;

public final class MediaErrorListenerAdapter implements MediaErrorListener {
    public final MediaErrorListener listener;

    public MediaErrorListenerAdapter(MediaErrorListener listener) {
        this.listener = listener;
    }

    @Override
    public final boolean onError(MediaPlayerHost host, MediaPlayer player, int what, int extra) {
        MainThreadPoster.post(() -> this.listener.onError(host, player, what, extra));
        // False is returned before the wrapped listener runs, so the listener's own result never
        // reaches the caller.
        return false;
    }
}
