/*
 * A plain holder for a config box, an item list, a mode and a manager, with no behaviour of its
 * own.
 */
package ads.bridge;

import java.util.List;

import common.ValueBox;

public final class SettingsStore {
    public ValueBox config;
    public List items;
    public int mode;
    public ManagerHolder manager;
}
