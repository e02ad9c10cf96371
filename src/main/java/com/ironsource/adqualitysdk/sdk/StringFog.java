/*
 * decrypt returns its data argument as given and never reads key.
 */
package com.ironsource.adqualitysdk.sdk;

public final class StringFog {
    private StringFog() {
    }

    public static String decrypt(String data, String key) {
        return data;
    }
}
