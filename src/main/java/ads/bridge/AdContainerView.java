/*
 * FrameLayout that holds ad views and adds no behaviour.
 */
package ads.bridge;

import android.content.Context;
import android.widget.FrameLayout;

public final class AdContainerView extends FrameLayout {
    public AdContainerView(Context context) {
        super(context);
    }
}
