// Stand-in for Yandex Ads' video media file (com.yandex.mobile.ads.video.playback.model.MediaFile).
package com.yandex.mobile.ads.video.playback.model;

public class MediaFile {
    public final String url;

    public MediaFile(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
