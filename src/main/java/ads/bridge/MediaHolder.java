/*
 * Re-dispatches media events on the main thread by posting a TaskRunnable that carries this
 * holder, the event, the player and the fixed kind 12.
 */
package ads.bridge;

import android.media.MediaPlayer;

public final class MediaHolder implements MediaPlayerListener {
    public final MediaPlayerListener listener;

    public MediaHolder(MediaPlayerListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onEvent(MediaEvent event, MediaPlayer player) {
        MainThreadPoster.post(new TaskRunnable(this, event, player, 12));
    }
}
