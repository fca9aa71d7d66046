/*
 * Builds one plain-text send intent that carries the link and starts it from the given activity.
 */
package share

import android.app.Activity
import android.content.Intent
import javax.inject.Inject
import landing.LandingExperience
import sharemedium.ShareMedium

/** Shares a link as a send intent: to the medium's app, or through the chooser. */
class MojShareUtil @Inject constructor() {

    /** Returns the intent started, or null when nothing could take it. */
    fun share(activity: Activity, url: String, medium: ShareMedium, origin: String?, landingExperience: LandingExperience): Intent? {
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, url)
        // With a package name the intent goes straight to that app; without one the system chooser
        // lets the user pick, with no title.
        val intent = medium.packageName?.let { send.setPackage(it) } ?: Intent.createChooser(send, null)
        // startActivity throws when no app handles the intent, and runCatching turns that into
        // null.
        return runCatching { activity.startActivity(intent); intent }.getOrNull()
    }
}
