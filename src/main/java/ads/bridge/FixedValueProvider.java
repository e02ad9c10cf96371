/*
 * A ProviderBase whose behaviour depends on mode, with the value handed to the base class. It
 * always reports ready. It reports enabled for mode 1 and defers to the base class otherwise. It
 * returns a new empty parameter map and maps no type name to a class. Its name is one of two fixed
 * strings, one for mode 0 and another for any other mode.
 */
package ads.bridge;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.HashMap;

public final class FixedValueProvider extends ProviderBase {
    public final int mode;

    public FixedValueProvider(String value, int mode) {
        super(value);
        this.mode = mode;
    }

    @Override // ads.bridge.ProviderBase
    public final String getName() {
        switch (this.mode) {
            case 0:
                return StringFog.decrypt("", "");
            default:
                return StringFog.decrypt("", "");
        }
    }

    @Override // ads.bridge.ProviderBase
    public final boolean isReady() {
        switch (this.mode) {
            case 0:
            default:
                return true;
        }
    }

    @Override // ads.bridge.ProviderBase
    public boolean isEnabled() {
        switch (this.mode) {
            case 1:
                return true;
            default:
                return super.isEnabled();
        }
    }

    @Override // ads.bridge.ProviderBase
    public final HashMap createParams() {
        switch (this.mode) {
            case 0:
                return new HashMap();
            default:
                return new HashMap();
        }
    }

    @Override // ads.bridge.ProviderBase
    public final Class findType(String str) {
        switch (this.mode) {
            case 0:
                return null;
            default:
                return null;
        }
    }
}
