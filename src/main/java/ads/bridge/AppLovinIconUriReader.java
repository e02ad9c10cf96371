/*
 * Returns the icon URI of the AppLovin native ad in argument 0. An empty list or an argument of
 * another type throws at the get or the cast.
 */
package ads.bridge;

import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl;

import java.util.ArrayList;

import credentials.CredentialBridge;

public final class AppLovinIconUriReader implements ArgReader {
    @Override
    public final Object read(ArrayList args, CredentialBridge credentials) {
        AppLovinNativeAdImpl nativeAd = (AppLovinNativeAdImpl) args.get(0);
        return nativeAd.getIconUri();
    }
}
