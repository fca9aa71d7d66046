/*
 * Reuses the in-app browser's web view for the challenge meter, with its own intent builder that
 * puts the URL under the browser's key and adds a referrer.
 */
package `in`.calvirio.androidcommon.ecommerce.bcm.ui

import android.content.Context
import android.content.Intent
import `in`.calvirio.androidcommon.sharechatbrowser.activity.InAppBrowserActivity

/** The brand challenge meter: shows its web page in a web view, as the in-app browser does. */
class ChallengeMeterActivity : InAppBrowserActivity() {

    companion object {
        /**
         * Aliasing the parent's key keeps the URL where the inherited onCreate reads it.
         */
        const val EXTRA_URL = InAppBrowserActivity.EXTRA_URL

        fun createIntent(context: Context, url: String, referrer: String?): Intent =
            Intent(context, ChallengeMeterActivity::class.java)
                .putExtra(EXTRA_URL, url)
                .putExtra("referrer", referrer)
    }
}
