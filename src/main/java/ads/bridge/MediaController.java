/*
 * Holds a listener that receives player events together with the MediaPlayer they concern.
 */
package ads.bridge;

import android.media.MediaPlayer;

public final class MediaController {
    public final Listener listener;

    public MediaController(Listener listener) {
        this.listener = listener;
    }

    public interface Listener {
        void onPlayerEvent(PlayerEvent event, MediaPlayer player);
    }
}
