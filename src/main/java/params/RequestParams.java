/*
 * Parcelable that writes only requestJson to the parcel; describeContents returns 0, so no file
 * descriptors are declared.
 */
package params;

import android.os.Parcel;
import android.os.Parcelable;

public final class RequestParams implements Parcelable {
    public final String requestJson;

    public RequestParams(String requestJson) {
        this.requestJson = requestJson;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(requestJson);
    }
}
