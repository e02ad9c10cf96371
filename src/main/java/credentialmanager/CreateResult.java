/*
 * Immutable holder for the Bundle given at construction.
 */
package credentialmanager;

import android.os.Bundle;

public final class CreateResult {
    public final Bundle data;

    public CreateResult(Bundle data) {
        this.data = data;
    }
}
