/*
 * Contract for turning an argument list and a credential bridge into a result.
 */
package ads.bridge;

import credentials.CredentialBridge;

import java.util.ArrayList;

public interface CommandFunction {
    Object apply(ArrayList args, CredentialBridge manager);
}
