/*
 * Key names used in bridge messages, such as the request id, message type, payload, flag, route
 * and extra.
 */
package ads.bridge;

public final class AdKeys {
    public static final String REQUEST_ID = "requestId";
    public static final String MESSAGE_TYPE = "type";
    public static final String PAYLOAD = "payload";
    public static final String FLAGGED = "flagged";
    public static final String ROUTE = "route";
    public static final String EXTRA = "extra";
}
