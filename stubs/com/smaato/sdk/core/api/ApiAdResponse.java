// Stand-in for Smaato's API ad response (com.smaato.sdk.core.api.ApiAdResponse).
package com.smaato.sdk.core.api;

public class ApiAdResponse {
    public final byte[] body;

    public ApiAdResponse(byte[] body) {
        this.body = body;
    }

    public byte[] getBody() {
        return body;
    }
}
