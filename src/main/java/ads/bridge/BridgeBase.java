package ads.bridge;

public abstract class BridgeBase extends LogUtil {
    public BridgeBase(int type) {
        super(type);
    }
}
