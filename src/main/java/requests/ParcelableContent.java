package requests;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableContent implements Parcelable {
    public final Bundle data;

    public ParcelableContent(Bundle data) {
        this.data = data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeBundle(data);
    }
}
