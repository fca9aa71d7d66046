/*
 * Runs a web card's default action using the fixed referrer "videoFeed", not the fragment's feed
 * referrer.
 */
package `in`.calvirio.sharechat.videoplayer

import android.content.Context
import sharechat.library.cvo.WebCardObject
import app.webcard.WebAction

internal fun redirectCoroutine(context: Context, webCardObject: WebCardObject) {
    val webAction = WebAction(context, "videoFeed")
    webAction.handleActionDefault(webCardObject)
}
