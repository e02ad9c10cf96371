/*
 * Holds a database object and inherits the reflective field search.
 */
package storage;

public class StorageBackend extends services.FieldSearch {
    public final Object database;

    public StorageBackend(Object database) {
        this.database = database;
    }
}
