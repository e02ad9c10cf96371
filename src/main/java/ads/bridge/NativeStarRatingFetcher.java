/*
 * Argument reader that fetches the NativeAdView at argument 0 through BridgeBase.getArg and
 * returns its star rating view.
 */
package ads.bridge;

import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.ArrayList;

import script.CallScope;

public final class NativeStarRatingFetcher implements ArgReader {
    @Override
    public final Object read(ArrayList list, CallScope scope) {
        return ((NativeAdView) BridgeBase.getArg(list, 0, NativeAdView.class)).getStarRatingView();
    }
}
