/*
 * Holds a view reference inside a nested holder, where it can be replaced at any time.
 */
package ads.bridge;

import java.lang.ref.Reference;

public final class AdSessionState {
    public final ViewHolder viewHolder = new ViewHolder();

    public static final class ViewHolder {
        public Reference reference;
    }
}
