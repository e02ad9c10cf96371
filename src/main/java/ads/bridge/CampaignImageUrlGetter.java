/*
 * Returns the image URL of the campaign passed as the first list element.
 */
package ads.bridge;

import calls.CallContext;

import java.util.ArrayList;

public final class CampaignImageUrlGetter implements ReflectedCall {
    @Override
    public final Object call(ArrayList list, CallContext reflect) {
        return ((com.mintegral.msdk.base.entity.CampaignEx) list.get(0)).getImageUrl();
    }
}
