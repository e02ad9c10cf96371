/*
 * On refresh, looks up a PlacementChecker in the SDK registry under a fixed key. When that checker
 * accepts this placement id, it marks the owner's ad state active. A null key, a missing checker
 * or a rejected id leaves the state unchanged.
 */
package ads.bridge;

import com.ironsource.adqualitysdk.sdk.StringFog;

public final class PlacementRefresher implements Refreshable {
    public final Controller owner;

    public final String placementId;

    public PlacementRefresher(Controller owner, String placementId) {
        this.owner = owner;
        this.placementId = placementId;
    }

    @Override
    public final void refresh() {
        Registry registry = SdkHolder.getRegistry();
        String key = StringFog.decrypt("", "");
        PlacementChecker checker;
        if (key != null) {
            checker = (PlacementChecker) registry.getCheckers().get(key);
        } else {
            checker = null;
        }
        if (checker != null && checker.matches(this.placementId)) {
            AdState state = (AdState) this.owner.adState;
            String tag = AdState.TAG;
            state.setActive(true);
        }

    }
}
