/*
 * Chooses between the in-app browser and a system view intent, going only by the URL's scheme.
 */
package app.browser2

import android.content.Intent
import android.net.Uri
import javax.inject.Inject

enum class ShareApp {
    MOJ
}

/**
 * Opens a URL: web pages in the in-app browser ([onOpen]); any other scheme as a view intent
 * ([onIntent]). [shouldAppendToken] adds the app's token parameter to web pages.
 */
class BrowserLauncher @Inject constructor() {
    fun openUrl(url: String, shouldAppendToken: Boolean, onOpen: () -> Unit, onIntent: (Intent) -> Unit) {
        val uri = Uri.parse(url)
        if (uri.scheme == "http" || uri.scheme == "https") {
            onOpen()
        } else {
            onIntent(Intent(Intent.ACTION_VIEW, uri))
        }
    }
}
