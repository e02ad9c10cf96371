/*
 * Pairs a numeric response code with an untyped response body.
 */
package adbridge;

public final class ResponseData {
    public final int code;
    public final Object body;

    public ResponseData(int code, Object body) {
        this.code = code;
        this.body = body;
    }
}
