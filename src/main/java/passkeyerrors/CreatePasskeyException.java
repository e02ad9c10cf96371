/*
 * CreateException subtype that accepts any type string from the caller.
 */
package passkeyerrors;

import credentialerrors.CreateException;

public final class CreatePasskeyException extends CreateException {
    public CreatePasskeyException(String type, CharSequence errorMessage) {
        super(type, errorMessage);
    }
}
