/*
 * Holds a raw byte array key; the array itself is kept, not a copy.
 */
package adbridge;

public final class KeyEntry {
    public final byte[] bytes;

    public KeyEntry(byte[] bytes) {
        this.bytes = bytes;
    }
}
