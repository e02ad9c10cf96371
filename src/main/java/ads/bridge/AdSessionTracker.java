/*
 * Keeps a reference to one AdSession.
 */
package ads.bridge;

public final class AdSessionTracker {
    public final AdSession session;

    public AdSessionTracker(AdSession session) {
        this.session = session;
    }
}
