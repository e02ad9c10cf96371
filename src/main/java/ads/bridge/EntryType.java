/*
 * Marker interface with no methods; it serves as the type of EntryItem.type.
 */
package ads.bridge;

public interface EntryType {
}
