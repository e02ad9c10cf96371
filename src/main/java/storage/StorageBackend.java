package storage;

public class StorageBackend extends services.ServiceHolder {
    public final Object counter;

    public StorageBackend(Object counter) {
        this.counter = counter;
    }
}
