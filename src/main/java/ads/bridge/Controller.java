/*
 * Base class that holds one untyped ad-state reference set at construction.
 */
package ads.bridge;

public class Controller {
    public final Object adState;

    public Controller(Object adState) {
        this.adState = adState;
    }
}
