/*
 * Returns getWebVast of the Ad passed as the first list element; the credential bridge argument is
 * not read.
 */
package ads.bridge;

import com.inmobi.media.ads.network.common.model.Ad;

import credentials.CredentialBridge;

import java.util.ArrayList;

public final class WebVastExtractor implements ArgReader {
    @Override // ads.bridge.ArgReader
    public final Object extract(ArrayList list, CredentialBridge credentialBridge) {
        return ((Ad) list.get(0)).getWebVast();
    }
}
