/*
 * Returns the preloaded data held by the HyprMX DependencyHolder in argument 0. An empty list or
 * an argument of another type throws.
 */
package ads.bridge;

import com.hyprmx.android.sdk.core.DependencyHolder;

import java.util.ArrayList;

import credentials.CredentialBridge;

public final class PreloadedDataReader implements ArgReader {
    @Override
    public final Object read(ArrayList args, CredentialBridge credentials) {
        DependencyHolder holder = (DependencyHolder) args.get(0);
        return holder.getPreloadedData();
    }
}
