/*
 * Copies ParcelCodec.token into flag when this class initializes and forwards writeParcelable to
 * ParcelCodec.
 */
package gmsclient;

import android.os.Parcel;
import android.os.Parcelable;

import remote.ParcelCodec;

public final class Transactions {
    public static final int flag = ParcelCodec.token;

    public static void writeParcelable(Parcel parcel, Parcelable value) {
        ParcelCodec.writeParcelable(parcel, value);
    }
}
