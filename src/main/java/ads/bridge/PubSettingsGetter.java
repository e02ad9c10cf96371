package ads.bridge;

import calls.CallContext;

import java.util.ArrayList;

public final class PubSettingsGetter implements ReflectedCall {
    @Override
    public final Object call(ArrayList list, CallContext reflect) {
        return ((com.amazon.device.ads.DTBAdSize) list.get(0)).getPubSettings();
    }
}
