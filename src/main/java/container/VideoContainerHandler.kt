/*
 * Declares what a video player's container does for it: react to a post change, open or switch the
 * author's profile, show ad details sized by a height ratio, and hold a dismiss callback that can
 * be read and cleared.
 */
package container

import android.os.Bundle
import ads.model.JsBridgeEncryptedData
import app.feed2.FeedPostItem

/** The container around a video player: the author's profile beside it, and ad details. */
interface VideoContainerHandler {
    fun onPostChanged(post: FeedPostItem)
    fun openProfile(sourceComponent: String)
    fun switchAuthor(bundle: Bundle?, authorId: String)
    fun showVideoDetails(heightRatio: Float, source: String, encryptedData: JsBridgeEncryptedData?, browserTag: String?)
    fun getDismissCallback(): (() -> Unit)?
    fun clearDismissCallback()
}
