// Stand-in for MBridge's banner view (com.mbridge.msdk.out.MBBannerView).
package com.mbridge.msdk.out;

public class MBBannerView {
    public BannerAdListener listener;

    public void setBannerAdListener(BannerAdListener listener) {
        this.listener = listener;
    }
}
