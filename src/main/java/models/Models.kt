/*
 * Holds small login and post-action models, plus the quick-view arguments that travel between
 * screens as a Parcelable.
 */
package models

import android.os.Parcel
import android.os.Parcelable
import app.model.Referrer

/** A finished sign-in. */
class LoginResponse(val userId: String?)

/** Where a sign-in was asked for. */
enum class LoginSource { POST_ACTION, SHARE, FOLLOW }

/** An action offered on a post. */
enum class PostAction { DOWNLOAD, REPORT, SAVE_TO_FAVOURITE, CHANGE_FAVOURITE, SAVE_TO_PLAYLIST, SHARE }

/** What a quick view of a post is opened with: where from, and the screen. */
data class QuickViewArgs(val referrer: String?, val source: String?, val screenName: String?) : Parcelable {
    /**
     * Writes the three strings in a fixed order. createFromParcel reads them back in that same
     * order, so reordering either side swaps the fields.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(referrer)
        dest.writeString(source)
        dest.writeString(screenName)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<QuickViewArgs> {
        override fun createFromParcel(source: Parcel) = QuickViewArgs(source.readString(), source.readString(), source.readString())
        override fun newArray(size: Int) = arrayOfNulls<QuickViewArgs>(size)

        /** [mask] marks the arguments left at their defaults. */
        fun create(referrer: Referrer, source: String?, screenName: String, mask: Int) =
            QuickViewArgs(referrer.currentScreen, source, screenName)
    }
}
