/*
 * Shares a post through the fragment's share utility, choosing a text-only share or a full share
 * by the flag.
 */
package `in`.calvirio.sharechat.videoplayer

import android.app.Activity
import shareinfo.PostPackageInfo
import app.sharehandler.ShareDestination
import sharechat.library.cvo.PostEntity

suspend fun VideoPlayerFragment.launchShareIntent(
    activity: Activity,
    post: PostEntity,
    postPackage: PostPackageInfo,
    shareDestination: ShareDestination,
    shareMessage: String,
    isTextShare: Boolean
) {
    // Both branches pass the same arguments plus a card built from the post; the full share also
    // sets isAiStickerAttach to false.
    if (isTextShare) mPostShareUtilLazy.get().sharePostTextWithDefaults(
        activity, post.postId, postPackage, shareDestination, shareMessage,
        buildPostCard(post), adManager
    )
    else mPostShareUtilLazy.get().sharePostWithDefaults(
        activity, post.postId, postPackage, shareDestination, shareMessage,
        buildPostCard(post), isAiStickerAttach = false, adManager
    )
}
