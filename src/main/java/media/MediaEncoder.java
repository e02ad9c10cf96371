/*
 * Holds the EncoderTask for video given at construction.
 */
package media;

public final class MediaEncoder {
    public final EncoderTask videoEncoder;

    public MediaEncoder(EncoderTask videoEncoder) {
        this.videoEncoder = videoEncoder;
    }
}
