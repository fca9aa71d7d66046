/*
 * Passes a web card to a WebAction with the fixed source name "navigationCta".
 */
package `in`.calvirio.sharechat.videoplayer

import android.content.Context
import app.webcard.WebAction
import sharechat.library.cvo.WebCardObject

fun VideoPlayerFragment.handleWebAction(context: Context, webCardObject: WebCardObject) {
    WebAction(context, "navigationCta").handleAction(webCardObject)
}
