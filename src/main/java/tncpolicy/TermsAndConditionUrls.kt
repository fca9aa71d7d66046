/*
 * Passes the three sign-in legal links through a Parcel, nulls included: writeToParcel writes them
 * in order, and createFromParcel must read them back in that same order (terms, privacy,
 * guidelines).
 */
package tncpolicy

import android.os.Parcel
import android.os.Parcelable

/** The addresses of the terms, the privacy policy and the community guidelines shown before sign-in. */
data class TermsAndConditionUrls(val termsUrl: String?, val privacyUrl: String?, val guidelinesUrl: String?) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(termsUrl)
        dest.writeString(privacyUrl)
        dest.writeString(guidelinesUrl)
    }

    override fun describeContents(): Int = 0

    /**
     * Named CREATOR so that the class gets the static CREATOR field that Android's Parcel looks up
     * to rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<TermsAndConditionUrls> {
        override fun createFromParcel(source: Parcel) =
            TermsAndConditionUrls(source.readString(), source.readString(), source.readString())

        override fun newArray(size: Int) = arrayOfNulls<TermsAndConditionUrls>(size)
    }
}
