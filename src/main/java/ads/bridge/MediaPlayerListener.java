/*
 * Receives a MediaEvent together with the MediaPlayer it came from.
 */
package ads.bridge;

import android.media.MediaPlayer;

public interface MediaPlayerListener {
    void onEvent(MediaEvent event, MediaPlayer player);
}
