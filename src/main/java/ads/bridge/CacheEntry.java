/*
 * Immutable record of a key, a payload byte array and a timestamp. Equality and hashCode use only
 * the key, so two entries with the same key but different payloads or timestamps are equal and
 * collide in hash sets.
 */
package ads.bridge;

import com.ironsource.adqualitysdk.sdk.StringFog;

public final class CacheEntry {

    public final String key;
    public final long timestamp;
    public final byte[] payload;

    public CacheEntry(String key, byte[] payload, long timestamp) {
        this.key = key;
        this.payload = payload;
        this.timestamp = timestamp;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CacheEntry)) {
            return false;
        }
        return this.key.equals(((CacheEntry) obj).key);
    }

    @Override
    public final int hashCode() {
        return this.key.hashCode();
    }

    @Override
    public final String toString() {
        // The text shows the key and the timestamp; the payload bytes are not included.
        return StringFog.decrypt("", "") + this.key + "'"
                + StringFog.decrypt("", "") + "1"
                + StringFog.decrypt("", "") + "2"
                + StringFog.decrypt("", "") + this.timestamp + "}";
    }
}
