// Stand-in for FairBid's interstitial listener (com.fyber.fairbid.ads.interstitial.InterstitialListener).
package com.fyber.fairbid.ads.interstitial;

public interface InterstitialListener {
}
