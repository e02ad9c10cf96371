/*
 * ResultListener subclass that adds nothing and passes the controller and success flag straight to
 * the base class.
 */
package ads.bridge;

public final class CompletionListener extends ResultListener {
    public CompletionListener(AdUnitController controller, boolean success) {
        super(controller, success);
    }
}
