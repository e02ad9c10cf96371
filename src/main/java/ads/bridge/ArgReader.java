/*
 * Reads a value from call arguments. The default methods chain read, execute and extract down to
 * the CallScope overload of read, which throws UnsupportedOperationException unless an
 * implementation overrides a link in the chain.
 */
package ads.bridge;

import java.util.ArrayList;

import credentials.CredentialBridge;
import script.CallScope;

public interface ArgReader {
    default Object read(ArrayList args, CredentialBridge credentials) {
        return execute(args, credentials);
    }

    default Object execute(ArrayList args, CredentialBridge credentials) {
        return extract(args, credentials);
    }

    /**
     * The cast selects the CallScope overload, since a bare null would be ambiguous between the
     * two read methods.
     */
    default Object extract(ArrayList args, CredentialBridge credentials) {
        return read(args, (CallScope) null);
    }

    default Object read(ArrayList args, CallScope scope) {
        throw new UnsupportedOperationException();
    }
}
