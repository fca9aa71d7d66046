/*
 * Static unparcelling helpers. read consumes an int presence flag and, when it is nonzero (any
 * nonzero value counts), builds the object through the creator from the bytes that follow.
 * finishRead, called after the last read, throws while any bytes remain unread.
 */
package io2;

import android.os.BadParcelableException;
import android.os.Parcel;
import android.os.Parcelable;

/** Reads the parcelables of a binder call. */
public final class ParcelReader {
    private ParcelReader() {
    }

    /** A parcelable written after a presence flag; null when the flag is 0. */
    public static Object read(Parcel parcel, Parcelable.Creator<?> creator) {
        return parcel.readInt() == 0 ? null : creator.createFromParcel(parcel);
    }

    /** Throws when the call's data was not read to its end. */
    public static void finishRead(Parcel parcel) {
        if (parcel.dataAvail() > 0) {
            throw new BadParcelableException("Parcel data not fully consumed, unread size: " + parcel.dataAvail());
        }
    }
}
