/*
 * Two activity lifecycle states: paused and resumed.
 */
package ads.bridge;

public enum EventType {
    ACTIVITY_PAUSED,
    ACTIVITY_RESUMED
}
