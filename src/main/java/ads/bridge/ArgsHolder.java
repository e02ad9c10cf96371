/*
 * Holds a callback that receives a list of arguments.
 */
package ads.bridge;

import java.util.ArrayList;

public final class ArgsHolder {
    public final Callback callback;

    public ArgsHolder(Callback callback) {
        this.callback = callback;
    }

    public interface Callback {
        void deliver(ArrayList args);
    }
}
