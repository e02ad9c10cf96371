/*
 * Subtype of MediaPlayer.OnErrorListener that both the error adapter and the callbacks it wraps
 * implement.
 */
package ads.bridge;

import android.media.MediaPlayer;

public interface MediaErrorCallback extends MediaPlayer.OnErrorListener {
}
