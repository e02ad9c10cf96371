package ads.bridge;

import java.util.ArrayList;

public final class LifecycleWatcher {
    public final AdUnitController controller;
    public final ArrayList arguments;

    public LifecycleWatcher(AdUnitController controller, ArrayList arguments) {
        this.controller = controller;
        this.arguments = arguments;
    }
}
