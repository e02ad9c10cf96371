/*
 * Base for providers described by one string value, which getValue and getVersion both return.
 */
package ads.bridge;

import android.text.TextUtils;

import java.util.HashMap;

public abstract class ProviderBase {
    public final String value;

    public ProviderBase(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    public String getVersion() {
        return value;
    }

    public boolean isDefault() {
        return false;
    }

    public boolean isOutdated() {
        return false;
    }

    public abstract String getName();

    public abstract boolean isReady();

    /**
     * Enabled when value is neither null nor empty, because TextUtils.isEmpty treats null as
     * empty.
     */
    public boolean isEnabled() {
        return !TextUtils.isEmpty(value);
    }

    public abstract HashMap createParams();

    public abstract Class findType(String name);
}
