// Stand-in for Tapjoy's placement (com.tapjoy.TJPlacement).
package com.tapjoy;

public class TJPlacement {
    public final Object videoListener;

    public TJPlacement(Object videoListener) {
        this.videoListener = videoListener;
    }

    public Object getVideoListener() {
        return videoListener;
    }
}
