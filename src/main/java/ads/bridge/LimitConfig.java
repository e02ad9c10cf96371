/*
 * Holds per-target limits: every limit except baseLimit and retryLimit starts at
 * Integer.MAX_VALUE, those two start at 0, and enabled starts as true.
 */
package ads.bridge;

public final class LimitConfig {
    public int baseLimit;
    public int callLimit = Integer.MAX_VALUE;
    public int retryLimit;
    public int viewLimit = Integer.MAX_VALUE;
    public int queueLimit = Integer.MAX_VALUE;
    public int eventLimit = Integer.MAX_VALUE;
    public int cacheLimit = Integer.MAX_VALUE;
    public boolean enabled = true;
    public CallTarget target;
}
