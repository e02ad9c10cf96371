/*
 * Returns the creative data of the CreativeParams in argument 0. An empty list or an argument of
 * another type throws at the get or the cast.
 */
package ads.bridge;

import java.util.ArrayList;

import credentials.CredentialBridge;
import net.pubnative.lite.sdk.vpaid.models.vpaid.CreativeParams;

public final class CreativeDataReader implements ArgReader {
    @Override
    public final Object read(ArrayList args, CredentialBridge credentials) {
        CreativeParams params = (CreativeParams) args.get(0);
        return params.getCreativeData();
    }
}
