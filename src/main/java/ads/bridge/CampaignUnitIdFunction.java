/*
 * Takes the first argument as a CampaignEx campaign and returns its campaign unit id; the
 * credentials argument is not used.
 */
package ads.bridge;

import com.mbridge.msdk.foundation.entity.CampaignEx;

import java.util.ArrayList;

import credentials.CredentialBridge;

public final class CampaignUnitIdFunction implements ArgReader {

    @Override
    public final Object execute(ArrayList args, CredentialBridge credentials) {
        CampaignEx campaign = (CampaignEx) args.get(0);
        return campaign.getCampaignUnitId();
    }
}
