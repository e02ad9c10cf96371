/*
 * Player lifecycle stages passed to a MediaPlayerListener: prepared, completed or failed.
 */
package ads.bridge;

public enum MediaEvent {
    PREPARED,
    COMPLETED,
    ERROR
}
