/*
 * CreateException whose type is fixed to the framework's user-cancelled type string.
 */
package credentialerrors;

public final class CancelledException extends CreateException {
    public CancelledException(CharSequence errorMessage) {
        super("android.credentials.CreateCredentialException.TYPE_USER_CANCELED", errorMessage);
    }
}
