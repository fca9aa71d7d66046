/*
 * Opens web cards. A URL with an http or https scheme goes to the in-app browser tagged with the
 * source, and anything else goes to whatever app handles a view intent. A card that can't be
 * opened can be passed to a screen callback that is held weakly.
 */
package app.webcard

import android.content.Context
import android.content.Intent
import android.net.Uri
import `in`.calvirio.androidcommon.sharechatbrowser.activity.InAppBrowserActivity
import app.browser2.ShareApp
import sharechat.library.cvo.WebCardObject
import java.lang.ref.WeakReference
import webcard.WebCardCallback

/**
 * Carries out a card's action from [sourceName]: a web page opens in the in-app browser, any
 * other URL as a view intent. An action without a URL does nothing. Returns whether it acted.
 */
class WebAction(private val context: Context, private val sourceName: String?) {

    fun handleAction(webCardObject: WebCardObject): Boolean {
        val url = webCardObject.url ?: return false
        val uri = Uri.parse(url)
        val intent = if (uri.scheme == "http" || uri.scheme == "https") {
            InAppBrowserActivity.createIntent(context, url, ShareApp.MOJ, sourceName)
        } else {
            Intent(Intent.ACTION_VIEW, uri)
        }
        // Starting an activity from a context that isn't an activity needs NEW_TASK.
        if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // Any failure to start, such as no app for the URI, returns false instead of throwing.
        return runCatching { context.startActivity(intent) }.isSuccess
    }

    fun handleActionDefault(webCardObject: WebCardObject): Boolean = handleAction(webCardObject)

    /** As [handleAction]; a card with nothing to open here is handed to the screen's [callback]. */
    fun handleActionDefault(webCardObject: WebCardObject, callback: WeakReference<WebCardCallback>): Boolean =
        handleAction(webCardObject).also { if (!it) callback.get()?.onWebCardAction(webCardObject) }

    /** A card tapped on a screen: the same as [handleActionDefault]. */
    fun reactNavigation(webCardObject: WebCardObject, callback: WeakReference<WebCardCallback>): Boolean =
        handleActionDefault(webCardObject, callback)
}
