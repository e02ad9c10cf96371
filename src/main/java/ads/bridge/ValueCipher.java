/*
 * Encodes a string as the alias, a colon and the Base64 of its UTF-8 bytes, and decodes only text
 * that carries that same prefix.
 */
package ads.bridge;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

public final class ValueCipher {
    public final String prefix;

    public ValueCipher(String alias) {
        this.prefix = alias + ":";
    }

    public String encode(String value) {
        // For alias a and value hi the result is a:aGk=.
        return prefix + Base64.encodeToString(value.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    public String decode(String value) throws CipherException {
        if (!value.startsWith(prefix)) {
            throw new CipherException("not encoded by " + prefix);
        }
        try {
            return new String(Base64.decode(value.substring(prefix.length()), Base64.NO_WRAP), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            // Malformed Base64 is reported as a CipherException carrying the decoder's message.
            throw new CipherException(e.getMessage());
        }
    }
}
