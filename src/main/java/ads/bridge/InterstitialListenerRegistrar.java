/*
 * Installs argument 0 as the global FairBid interstitial listener through the static setter, then
 * returns null because the reader interface needs a return value.
 */
package ads.bridge;

import com.fyber.fairbid.ads.Interstitial;
import com.fyber.fairbid.ads.interstitial.InterstitialListener;

import java.util.ArrayList;

import credentials.CredentialBridge;

public final class InterstitialListenerRegistrar implements ArgReader {
    @Override
    public final Object read(ArrayList args, CredentialBridge credentials) {
        Interstitial.setInterstitialListener((InterstitialListener) args.get(0));
        return null;
    }
}
