/*
 * Unchecked error carrying a code, a message and an arbitrary details object, which PasskeyChannel
 * sends as three fields.
 */
package passkeys;

public class CredentialError extends RuntimeException {
    public final String code;
    public final Object details;

    public CredentialError(String code, String message, Object details) {
        super(message);
        this.code = code;
        this.details = details;
    }
}
