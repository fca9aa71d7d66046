/*
 * Hands a link to the common share helper for the chosen medium, and reports the medium's name to
 * the destination only when that helper returns a non-null result.
 */
package app.sharehandler

import android.app.Activity
import javax.inject.Inject
import landing.LandingExperience
import share.MojShareUtil
import sharemedium.ShareMedium

/** Shares a link to a medium's app, or through the chooser, and tells [ShareDestination] where it went. */
class ShareUtil @Inject constructor() {
    fun share(activity: Activity, url: String, destination: ShareDestination, medium: ShareMedium, origin: String, landingExperience: LandingExperience) {
        if (MojShareUtil().share(activity, url, medium, origin, landingExperience) != null) destination.onShareEvent(medium.mediumName)
    }
}
