package storage;

public class StorageBackend {
    public final Object counter;

    public StorageBackend(Object counter) {
        this.counter = counter;
    }
}
