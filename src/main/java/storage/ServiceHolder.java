package storage;

import android.content.Context;

import ads.bridge.Calculator;
import ads.bridge.ValueCipher;

public class ServiceHolder extends StorageBackend {
    public final Calculator store;
    public final ValueCipher cipher;

    public ServiceHolder(Context context, String name, String alias) {
        super(new Calculator(context, name));
        this.store = (Calculator) this.counter;
        this.cipher = new ValueCipher(alias);
    }
}
