/*
 * Wraps a session object of any type; ViewTracker.onSessionStarted receives it in this form.
 */
package ads.bridge;

public final class SessionHolder {
    public final Object session;

    public SessionHolder(Object session) {
        this.session = session;
    }
}
