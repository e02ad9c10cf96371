/*
 * Argument reader that casts argument 0 to an AppLovin ad and returns its ad id number.
 */
package ads.bridge;

import com.applovin.sdk.AppLovinAd;

import java.util.ArrayList;

import script.CallScope;

public final class AppLovinAdIdFetcher implements ArgReader {
    @Override
    public final Object read(ArrayList list, CallScope scope) {
        return ((AppLovinAd) list.get(0)).getAdIdNumber();
    }
}
