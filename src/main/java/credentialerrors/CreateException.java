/*
 * Credential creation error carrying a type string and the original CharSequence message, whose
 * toString becomes the exception message, or null if none was given.
 */
package credentialerrors;

public class CreateException extends Exception {
    public final String type;
    public final CharSequence errorMessage;

    public CreateException(String type, CharSequence errorMessage) {
        super(errorMessage != null ? errorMessage.toString() : null);
        this.type = type;
        this.errorMessage = errorMessage;
    }

    public String getType() {
        return type;
    }
}
