/*
 * Contract for receiving a Bundle of extras.
 */
package extras;

import android.os.Bundle;

public interface ExtrasReceiver {
    void setExtras(Bundle extras);
}
