package ads.bridge;

import android.content.Context;
import android.text.TextUtils;

import com.ironsource.adqualitysdk.sdk.StringFog;

import units.AdUnit;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;

import org.json.JSONObject;

public final class AdRequestManager {
    public AdCallback callback;
    public final AdInfo info;
    public AdConfig config;
    public final NetworkClient network;
    public final ProviderBase provider;
    public final EventDispatcher storage;
    public final Context appContext;
    public final ArrayList items;

    public AdRequestManager(Context context, AdInfo adInfo, EventDispatcher eventDispatcher, NetworkClient networkClient, ProviderBase providerBase) {
        this.info = adInfo;
        this.storage = eventDispatcher;
        this.network = networkClient;
        this.provider = providerBase;
        this.appContext = context.getApplicationContext();
        this.items = new ArrayList();
    }
    public final AdUnit buildChain(AdRecord adRecord) {
        AdUnit parent;
        AdUnit unit = null;
        if (adRecord != null) {
            parent = buildChain((AdRecord) this.info.getMap().get(adRecord.parentKey));
            unit = new AdUnit(adRecord, parent);
        }
        return unit;
    }

    public final String requiredVersion() {
        return this.info.json.optString("requiredVersion");
    }

    public final synchronized ArrayList snapshotItems() {
        return this.items != null ? new ArrayList(this.items) : new ArrayList();
    }
    public final String selectValue() {
        LinkedHashMap map;
        ProviderBase providerBase = this.provider;
        String value = providerBase.getValue();
        if (!TextUtils.isEmpty(value) && !StringFog.decrypt("", "").equals(value) && !StringFog.decrypt("", "").equals(value)) {
            String value2 = providerBase.getValue();
            AdInfo adInfo = this.info;
            if (adInfo.cachedValue == null) {
                JSONObject optJSONObject = adInfo.json.optJSONObject(AdInfo.mappingKey);
                if (optJSONObject != null) {
                    map = new LinkedHashMap();
                    Iterator<String> keys = optJSONObject.keys();
                    while (keys.hasNext()) {
                        String next = keys.next();
                        map.put(next, optJSONObject.optString(next, null));
                    }
                } else {
                    map = null;
                }
                if (map != null) {
                    ArrayList arrayList = new ArrayList(map.keySet());
                    Collections.sort(arrayList, new androidx.recyclerview.widget.k_2(1));
                    int size = arrayList.size();
                    String selected = null;
                    // Keeps the value of the last sorted key that the provider's value reaches.
                    for (int i = 0; i < size; i++) {
                        String key = (String) arrayList.get(i);
                        if (LogUtil.compareStrings(value2, key) >= 0) {
                            selected = (String) map.get(key);
                        }
                    }
                    adInfo.cachedValue = selected;
                }
            }
            return adInfo.cachedValue;
        }
        return null;
    }

    public final void clearAll() {
        ArrayList items = this.items;
        int size = items.size();
        int i = 0;
        while (i < size) {
            LoadRequest loadRequest = (LoadRequest) items.get(i);
            i++;
            MainThreadPoster.execute(new TrackerTask(loadRequest.tracker, 2));
            MainThreadPoster.execute(new TrackerTask(loadRequest.tracker, 0));
            MainThreadPoster.execute(new TrackerTask(loadRequest.tracker, 1));
            if (loadRequest.entry != null) {
                Cache cache = Cache.get();
                CacheEntry entry = loadRequest.entry;
                synchronized (cache) {
                    cache.entries.remove(entry);
                }
                loadRequest.entry = null;
            }
            ActivityHandlerHolder activityHandlerHolder = loadRequest.activityHandler;
            if (activityHandlerHolder != null) {
                activityHandlerHolder.release();
                loadRequest.activityHandler = null;
            }
            loadRequest.context = null;
        }
        MainThreadPoster.execute(new ClearTask(this, 0));
    }
}
