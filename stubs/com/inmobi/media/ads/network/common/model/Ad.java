// Stand-in for InMobi's ad model (com.inmobi.media.ads.network.common.model.Ad).
package com.inmobi.media.ads.network.common.model;

public class Ad {
    public final String webVast;

    public Ad(String webVast) {
        this.webVast = webVast;
    }

    public String getWebVast() {
        return webVast;
    }
}
