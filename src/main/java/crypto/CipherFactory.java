/*
 * Creates a Cipher for a transformation, from the given Provider or, when it is null, through the
 * default provider lookup; lookup failures propagate to the caller.
 */
package crypto;

import java.security.NoSuchAlgorithmException;
import java.security.Provider;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;

public final class CipherFactory {
    public Cipher create(String transformation, Provider provider) throws NoSuchAlgorithmException, NoSuchPaddingException {
        return provider == null ? Cipher.getInstance(transformation) : Cipher.getInstance(transformation, provider);
    }
}
