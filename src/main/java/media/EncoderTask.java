/*
 * Owns one MediaCodec; finish stops and releases it, clears the field so repeat calls skip it,
 * then sets finished.
 */
package media;

import android.media.MediaCodec;

public final class EncoderTask {
    public MediaCodec codec;
    public boolean finished;

    public EncoderTask(MediaCodec codec) {
        this.codec = codec;
    }

    public void finish() {
        if (this.codec != null) {
            this.codec.stop();
            this.codec.release();
            this.codec = null;
        }
        this.finished = true;
    }
}
