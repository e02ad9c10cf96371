/*
 * Reads the first argument as an AdParams response object and returns its ad parameters; the
 * credentials argument is not used.
 */
package ads.bridge;

import java.util.ArrayList;

import net.pubnative.lite.sdk.vpaid.response.AdParams;

import credentials.CredentialBridge;

public final class AdParamsFunction implements ArgReader {

    @Override
    public final Object execute(ArrayList args, CredentialBridge credentials) {
        AdParams params = (AdParams) args.get(0);
        return params.getAdParams();
    }
}
