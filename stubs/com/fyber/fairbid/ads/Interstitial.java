// Stand-in for FairBid's interstitial entry point (com.fyber.fairbid.ads.Interstitial).
package com.fyber.fairbid.ads;

import com.fyber.fairbid.ads.interstitial.InterstitialListener;

public final class Interstitial {
    public static InterstitialListener listener;

    public static void setInterstitialListener(InterstitialListener listener) {
        Interstitial.listener = listener;
    }
}
