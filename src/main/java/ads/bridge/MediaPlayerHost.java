/*
 * Empty marker type for the object that owns a MediaPlayer in error callbacks.
 */
package ads.bridge;

public interface MediaPlayerHost {
}
