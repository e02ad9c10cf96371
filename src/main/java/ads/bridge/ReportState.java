/*
 * Pairs a ConfigHolder with AdUtils for reporting code.
 */
package ads.bridge;

public final class ReportState {
    public final ConfigHolder config;
    public final AdUtils utils;

    public ReportState(ConfigHolder config, AdUtils utils) {
        this.config = config;
        this.utils = utils;
    }
}
