/*
 * Callback for media playback errors that receives the player's host, the player and its what and
 * extra codes, and returns a boolean result.
 */
package ads.bridge;

import android.media.MediaPlayer;

public interface MediaErrorListener {
    boolean onError(MediaPlayerHost host, MediaPlayer mediaPlayer, int what, int extra);
}
