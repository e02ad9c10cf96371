/*
 * CreateException whose type is fixed to the no-create-options type string.
 */
package credentialerrors;

public final class NoOptionException extends CreateException {
    public NoOptionException(CharSequence errorMessage) {
        super("android.credentials.CreateCredentialException.TYPE_NO_CREATE_OPTIONS", errorMessage);
    }
}
