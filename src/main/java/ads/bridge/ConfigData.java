/*
 * Settings store whose instances each also carry their own fresh ConfigState.
 */
package ads.bridge;

import config.SettingsStore;

public final class ConfigData extends SettingsStore {
    public final Object state = new ConfigState();
}
