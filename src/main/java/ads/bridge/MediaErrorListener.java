package ads.bridge;

import android.media.MediaPlayer;

public interface MediaErrorListener {
    boolean onError(MediaPlayerHost adEvent, MediaPlayer mediaPlayer, int what, int extra);
}
