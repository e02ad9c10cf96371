/*
 * Two flags that record direct and indirect probe outcomes.
 */
package ads.bridge;

public final class ProbeResult {
    public boolean direct;
    public boolean indirect;
}
