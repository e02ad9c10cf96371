/*
 * Checked exception that carries only a message, so callers must declare or handle it.
 */
package ads.bridge;

public class CipherException extends Exception {
    public CipherException(String message) {
        super(message);
    }
}
