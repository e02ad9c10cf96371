/*
 * Plain mutable holder of a registration credential's string fields and its list of transports.
 */
package passkeys;

import java.util.List;

public final class RegistrationCredential {
    public String id;
    public String rawId;
    public String clientDataJSON;
    public String attestationObject;
    public List<String> transports;
}
