package ads.bridge;

import java.util.ArrayList;

import org.json.JSONObject;

public final class TrackKeeper {
    public final ArrayList events = new ArrayList();
    public final ArrayList units = new ArrayList();
    public boolean stopped;

    public synchronized void track(String name, JSONObject data, Object extra, Object callback) {
        this.events.add(data);
    }

    public synchronized void track(Object unit, Object format) {
        this.units.add(unit);
    }
}
