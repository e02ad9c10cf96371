/*
 * Reports availability only from API 34 up, when the credential system service exists; the &&
 * keeps getSystemService uncalled on older releases.
 */
package credentialmanager;

import android.content.Context;
import android.os.Build;

public final class FrameworkCredentialProvider implements CredentialProvider {
    public final Context context;

    public FrameworkCredentialProvider(Context context) {
        this.context = context;
    }

    @Override
    public boolean isAvailableOnDevice() {
        return Build.VERSION.SDK_INT >= 34 && context.getSystemService(Context.CREDENTIAL_SERVICE) != null;
    }
}
