/*
 * Holds a listener that receives player events with their arguments and the MediaPlayer.
 */
package ads.bridge;

import android.media.MediaPlayer;

public final class PlayerHolder {
    public final Listener listener;

    public PlayerHolder(Listener listener) {
        this.listener = listener;
    }

    public interface Listener {
        void onPlayerEvent(PlayerEventArgs event, MediaPlayer player);
    }
}
