package app.model

import android.os.Parcel
import android.os.Parcelable

/** Where a screen was opened from: the screen and the component tapped. */
data class SourceReferrer(val screen: String?, val component: String? = null) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(screen)
        dest.writeString(component)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<SourceReferrer> {
        override fun createFromParcel(source: Parcel) = SourceReferrer(source.readString(), source.readString())
        override fun newArray(size: Int) = arrayOfNulls<SourceReferrer>(size)
    }
}
