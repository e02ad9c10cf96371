/*
 * Returns the URL of the media file passed as the first list element.
 */
package ads.bridge;

import calls.CallContext;

import java.util.ArrayList;

public final class MediaFileUrlGetter implements ReflectedCall {
    @Override
    public final Object call(ArrayList list, CallContext reflect) {
        return ((com.yandex.mobile.ads.video.playback.model.MediaFile) list.get(0)).getUrl();
    }
}
