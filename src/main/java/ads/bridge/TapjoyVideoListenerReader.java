/*
 * Returns the video listener attached to the TJPlacement in argument 0. An argument of any other
 * type throws ClassCastException.
 */
package ads.bridge;

import com.tapjoy.TJPlacement;

import java.util.ArrayList;

import credentials.CredentialBridge;

public final class TapjoyVideoListenerReader implements ArgReader {
    @Override
    public final Object read(ArrayList args, CredentialBridge credentials) {
        TJPlacement placement = (TJPlacement) args.get(0);
        return placement.getVideoListener();
    }
}
