/*
 * Lazily created, process-wide holder of shared helper objects; get is synchronized, so concurrent
 * first calls still create only one instance.
 */
package ads.bridge;

public final class ManagerHolder {
    private static ManagerHolder instance;
    public Object utils;
    public Object fieldSearch = new services.FieldSearch();
    public Object typeFilter;
    public CallTarget callTarget;

    public ManagerHolder(int kind) {
    }

    public static synchronized ManagerHolder get() {
        if (instance == null) {
            instance = new ManagerHolder(0);
        }
        return instance;
    }
}
