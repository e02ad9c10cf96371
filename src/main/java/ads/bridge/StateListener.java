/*
 * A ResultListener that adds no behaviour and is constructed the same way.
 */
package ads.bridge;

public final class StateListener extends ResultListener {
    public StateListener(AdUnitController controller, boolean success) {
        super(controller, success);
    }
}
