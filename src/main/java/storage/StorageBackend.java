package storage;

public class StorageBackend extends services.ServiceHolder {
    public final Object database;

    public StorageBackend(Object database) {
        this.database = database;
    }
}
