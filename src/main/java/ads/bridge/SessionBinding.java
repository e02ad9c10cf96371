/*
 * On construction, sets itself as its SessionState's binding so the session can reach it.
 */
package ads.bridge;

public final class SessionBinding {
    public final SessionState session;

    public SessionBinding(SessionState session) {
        this.session = session;
        session.binding = this;
    }
}
