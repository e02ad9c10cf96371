/*
 * Returns the ads of the AdSet passed as the first list element; the credential bridge argument is
 * not read.
 */
package ads.bridge;

import com.inmobi.media.ads.network.common.model.AdSet;

import credentials.CredentialBridge;

import java.util.ArrayList;

public final class AdSetExtractor implements ArgReader {
    @Override // ads.bridge.ArgReader
    public final Object extract(ArrayList list, CredentialBridge credentialBridge) {
        return ((AdSet) list.get(0)).getAds();
    }
}
