/*
 * Sets a Pangle banner ad's interaction listener through the ArgReader call path. The argument
 * list must hold the PAGBannerAd at index 0 and the listener at index 1. Returns null.
 */
package ads.bridge;

import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAd;
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAdInteractionListener;

import java.util.ArrayList;

import credentials.CredentialBridge;

public final class BannerListenerBinder implements ArgReader {
    @Override
    public final Object execute(ArrayList arrayList, CredentialBridge credentials) {
        ((PAGBannerAd) arrayList.get(0)).setAdInteractionListener((PAGBannerAdInteractionListener) arrayList.get(1));
        return null;
    }
}
