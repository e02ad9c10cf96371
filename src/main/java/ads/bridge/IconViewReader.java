/*
 * Returns the icon view of the UnifiedNativeAdView taken as argument 0, which is fetched through
 * LogUtil.getArgument and cast before use.
 */
package ads.bridge;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import java.util.ArrayList;

import credentials.CredentialBridge;

public final class IconViewReader implements ArgReader {
    @Override
    public final Object read(ArrayList args, CredentialBridge credentials) {
        return ((UnifiedNativeAdView) LogUtil.getArgument(args, 0, UnifiedNativeAdView.class)).getIconView();
    }
}
