/*
 * Subtype of MediaPlayer.OnCompletionListener, so one type serves both the adapters and the
 * callbacks they wrap.
 */
package ads.bridge;

import android.media.MediaPlayer;

public interface MediaCompletionCallback extends MediaPlayer.OnCompletionListener {
}
