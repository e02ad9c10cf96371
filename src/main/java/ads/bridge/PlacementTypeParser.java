/*
 * Maps the placement type name in argument 0 to a HyprMX PlacementType constant. It matches the
 * string's hash first and then its exact text. Four names are recognised. Any other string yields
 * null, including one whose hash collides but whose text differs. A null name throws
 * NullPointerException from hashCode.
 */
package ads.bridge;

import com.hyprmx.android.sdk.placement.PlacementType;
import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;

import credentials.CredentialBridge;

public final class PlacementTypeParser implements ArgReader {
    @Override
    public final Object read(ArrayList args, CredentialBridge credentials) {
        String name = (String) args.get(0);
        switch (name.hashCode()) {
            case -1617199657:
                if (name.equals(StringFog.decrypt("", ""))) {
                    return PlacementType.INVALID;
                }
                break;
            case -1372958932:
                if (name.equals(StringFog.decrypt("", ""))) {
                    return PlacementType.INTERSTITIAL;
                }
                break;
            case -65580248:
                if (name.equals(StringFog.decrypt("", ""))) {
                    return PlacementType.NOT_INITIALIZED;
                }
                break;
            case 543046670:
                if (name.equals(StringFog.decrypt("", ""))) {
                    return PlacementType.REWARDED;
                }
                break;
            default:
                break;
        }
        return null;
    }
}
