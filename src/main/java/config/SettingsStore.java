/*
 * Settings value typed Object, starting as an empty JSONObject; callers may replace it.
 */
package config;

import org.json.JSONObject;

public class SettingsStore {
    public Object json = new JSONObject();
}
