/*
 * Parses a sticker's action JSON into a web card and hands it to a WebAction named after the
 * current user.
 */
package `in`.calvirio.sharechat.videoplayer

import android.content.Context
import app.webcard.WebAction
import sharechat.library.cvo.WebCardObject

fun VideoPlayerFragment.onStickerClicked(context: Context, actionJsonString: String) {
    val webCardObject = WebCardObject.parse(actionJsonString)
    WebAction(
            context = context,
            sourceName = presenter.getCurrentUserName()
    ).handleAction(webCardObject)
}
