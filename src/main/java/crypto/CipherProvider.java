/*
 * Returns an untyped object for a transformation name, declaring the same exceptions as
 * Cipher.getInstance.
 */
package crypto;

import java.security.NoSuchAlgorithmException;

import javax.crypto.NoSuchPaddingException;

public interface CipherProvider {
    Object obtain(String transformation) throws NoSuchAlgorithmException, NoSuchPaddingException;
}
