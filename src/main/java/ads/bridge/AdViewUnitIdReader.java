/*
 * Returns the ad unit id of the AdView taken as argument 0, which is fetched through
 * LogUtil.getArgument and then cast to AdView.
 */
package ads.bridge;

import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

import credentials.CredentialBridge;

public final class AdViewUnitIdReader implements ArgReader {
    @Override
    public final Object read(ArrayList args, CredentialBridge credentials) {
        return ((AdView) LogUtil.getArgument(args, 0, AdView.class)).getAdUnitId();
    }
}
