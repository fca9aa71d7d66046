/*
 * Makes a settings-row config Parcelable by hand. writeToParcel writes the four fields in order,
 * and createFromParcel reads them back in the same order, so the two must change together. The
 * Booleans go through writeValue and readValue, which keeps null distinct from false.
 */
package app.config.dto

import android.os.Parcel
import android.os.Parcelable

/** A settings row the server turns on: whether it shows, its title and icon, and whether it is marked new. */
data class ProfileSettingsEntryPointConfig(
    val show: Boolean? = null,
    val title: String? = null,
    val iconUrl: String? = null,
    val showIsNew: Boolean? = null,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(show)
        dest.writeString(title)
        dest.writeString(iconUrl)
        dest.writeValue(showIsNew)
    }

    companion object CREATOR : Parcelable.Creator<ProfileSettingsEntryPointConfig> {
        override fun createFromParcel(source: Parcel) = ProfileSettingsEntryPointConfig(
            source.readValue(Boolean::class.java.classLoader) as Boolean?,
            source.readString(),
            source.readString(),
            source.readValue(Boolean::class.java.classLoader) as Boolean?,
        )

        /**
         * Needed by the Parcelable contract for arrays; every slot starts null.
         */
        override fun newArray(size: Int): Array<ProfileSettingsEntryPointConfig?> = arrayOfNulls(size)
    }
}
