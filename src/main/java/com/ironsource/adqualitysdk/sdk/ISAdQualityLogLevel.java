/*
 * Log levels ranked 1 to 4; shouldPrintLog is true when the given level ranks no higher, so INFO
 * prints ERROR but not DEBUG.
 */
package com.ironsource.adqualitysdk.sdk;

public enum ISAdQualityLogLevel {
    ERROR(1),
    INFO(2),
    DEBUG(3),
    VERBOSE(4);

    private final int value;

    ISAdQualityLogLevel(int value) {
        this.value = value;
    }

    public final boolean shouldPrintLog(ISAdQualityLogLevel level) {
        return level.value <= this.value;
    }
}
