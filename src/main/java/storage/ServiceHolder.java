/*
 * Storage backend over a KeyValueDatabase opened by name, plus a ValueCipher built from the alias.
 * store is the same object handed to the superclass, cast back to its type.
 */
package storage;

import android.content.Context;

import ads.bridge.KeyValueDatabase;
import ads.bridge.ValueCipher;

public class ServiceHolder extends StorageBackend {
    public final KeyValueDatabase store;
    public final ValueCipher cipher;

    public ServiceHolder(Context context, String name, String alias) {
        super(new KeyValueDatabase(context, name));
        this.store = (KeyValueDatabase) this.database;
        this.cipher = new ValueCipher(alias);
    }
}
