/*
 * Copies ParcelCodec.token into flag when this class initializes.
 */
package gmsservice;

import remote.ParcelCodec;

public final class Constants {
    public static final int flag = ParcelCodec.token;
}
