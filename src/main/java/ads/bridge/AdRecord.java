/*
 * Record identified by a key, with an optional parent key.
 */
package ads.bridge;

public class AdRecord {
    public final String key;
    public final String parentKey;

    public AdRecord(String key, String parentKey) {
        this.key = key;
        this.parentKey = parentKey;
    }
}
