/*
 * Parcels its three nullable strings by hand, writing the title, follow text and exit text in that
 * order. createFromParcel must read them back in the same order, or the fields swap. The companion
 * is named CREATOR because that is the name Android's parceling looks up.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable

/** The prompt shown when leaving a profile not followed: its title and the two buttons' words. */
data class ProfileFollowAndExitPrompt(
    val title: String?,
    val followText: String?,
    val exitText: String?,
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(followText)
        dest.writeString(exitText)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ProfileFollowAndExitPrompt> {
        override fun createFromParcel(source: Parcel) =
            ProfileFollowAndExitPrompt(source.readString(), source.readString(), source.readString())

        override fun newArray(size: Int) = arrayOfNulls<ProfileFollowAndExitPrompt>(size)
    }
}
