/*
 * LogUtil subclass that also captures the SdkHolder singleton at construction.
 */
package ads.bridge;

public abstract class BridgeBase extends LogUtil {
    public final SdkHolder host = SdkHolder.getInstance();

    public BridgeBase(int type) {
        super(type);
    }
}
