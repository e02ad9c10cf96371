/*
 * Writes a nullable parcelable as a presence int followed by the value. The int is 0 for null and
 * token, which is 1, otherwise. The value's own fields follow, written with no flags.
 */
package remote;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelCodec {
    public static final int token = 1;

    public static void writeParcelable(Parcel parcel, Parcelable value) {
        if (value == null) {
            parcel.writeInt(0);
            return;
        }
        parcel.writeInt(token);
        value.writeToParcel(parcel, 0);
    }
}
