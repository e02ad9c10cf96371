/*
 * Wraps one ResponseData.
 */
package ads.bridge;

import adbridge.ResponseData;

public final class AdResult {
    public final ResponseData response;

    public AdResult(ResponseData response) {
        this.response = response;
    }
}
