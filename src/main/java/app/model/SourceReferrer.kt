package app.model

import android.os.Parcel
import android.os.Parcelable

/** Where a screen was opened from: the screen, the component tapped, and the app that handed it on. */
data class SourceReferrer(val screen: String? = null, val component: String? = null, val interAppHandler: String? = null) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(screen)
        dest.writeString(component)
        dest.writeString(interAppHandler)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<SourceReferrer> {
        override fun createFromParcel(source: Parcel) = SourceReferrer(source.readString(), source.readString(), source.readString())
        override fun newArray(size: Int) = arrayOfNulls<SourceReferrer>(size)
    }
}
