/*
 * Parcels its two strings by hand.
 */
package sharechat.library.cvo

import android.os.Parcel
import android.os.Parcelable

/** A camera lens that a post was made with, which the camera opens. */
data class SnapLens(val id: String?, val name: String?) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<SnapLens> {
        /**
         * Reads in the same order writeToParcel wrote, id then name. Changing one order without
         * the other swaps the fields.
         */
        override fun createFromParcel(source: Parcel) = SnapLens(source.readString(), source.readString())
        override fun newArray(size: Int) = arrayOfNulls<SnapLens>(size)
    }
}
