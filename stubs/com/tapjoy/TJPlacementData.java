// Stand-in for Tapjoy's placement data (com.tapjoy.TJPlacementData).
package com.tapjoy;

public class TJPlacementData {
    public final String httpResponse;

    public TJPlacementData(String httpResponse) {
        this.httpResponse = httpResponse;
    }

    public String getHttpResponse() {
        return httpResponse;
    }
}
