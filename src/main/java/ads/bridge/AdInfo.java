/*
 * Describes one network from its JSON. The id and name are read at construction, while the unit
 * specs and the version adapter are built lazily on first use. Both lazy getters are synchronized,
 * so concurrent first calls build a single instance.
 */
package ads.bridge;

import java.util.Iterator;
import java.util.LinkedHashMap;

import org.json.JSONObject;

public final class AdInfo {
    public static final String SETTINGS_KEY = "settings";
    public static final String mappingKey = "versions";

    public final JSONObject json;
    public final String id;
    public final String name;
    public SdkSettings settings;
    public String cachedValue;
    private LinkedHashMap specs;
    private VersionAdapter adapter;

    public AdInfo(JSONObject json) {
        this.json = json;
        this.id = json.optString("id");
        this.name = json.optString("name");
    }

    /**
     * Builds the map once from the "units" object, with one AdSpec per key in the order keys()
     * returns them. A missing "units" gives an empty map, which is cached as well. The live map is
     * returned, so changes made by callers persist.
     */
    public synchronized LinkedHashMap getSpecs() {
        if (this.specs == null) {
            this.specs = new LinkedHashMap();
            JSONObject units = this.json.optJSONObject("units");
            for (Iterator<String> keys = units != null ? units.keys() : null; keys != null && keys.hasNext();) {
                String key = keys.next();
                this.specs.put(key, new AdSpec(key, units.optJSONObject(key)));
            }
        }
        return this.specs;
    }

    /**
     * Returns the same cached map as getSpecs.
     */
    public LinkedHashMap getMap() {
        return getSpecs();
    }

    public synchronized VersionAdapter getAdapter() {
        if (this.adapter == null) {
            this.adapter = new VersionAdapter();
        }
        return this.adapter;
    }
}
