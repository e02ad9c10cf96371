/*
 * Command that returns the campaign id of the ImpressionData passed as the first argument.
 */
package ads.bridge;

import com.fyber.fairbid.ads.ImpressionData;

import credentials.CredentialBridge;

import java.util.ArrayList;

public final class CampaignIdReader implements CommandFunction {
    @Override
    public final Object apply(ArrayList args, CredentialBridge manager) {
        // Index 0 must hold an ImpressionData, or the cast throws ClassCastException.
        return ((ImpressionData) args.get(0)).getCampaignId();
    }
}
