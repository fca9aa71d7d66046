/*
 * Packs the feed post's author, audio and video details into a duet parameter, opens the duet
 * camera with it, then reports the post through the presenter.
 */
package `in`.calvirio.sharechat.videoplayer

import android.content.Context
import app.camera.params.AlibabaDuetParam
import app.feed2.FeedPostItem
import postutil.getAttributedVideoUrl
import postutil.postAudioEntity

suspend fun VideoPlayerFragment.startDuet(
        context: Context,
        feedPostItem: FeedPostItem,
        alibabaPath: String?,
        postId: String,
        referrer: String?
) {
    // Each author and audio field is null when the item's user or post is null.
    val alibabaDuetParam = AlibabaDuetParam(
            alibabaPath = alibabaPath,
            originalAuthorId = feedPostItem.user?.userId,
            originalAuthorName = feedPostItem.user?.userName,
            originalAuthorHandle = feedPostItem.user?.handleName,
            originalPostId = postId,
            originalPostAudioId = feedPostItem.post?.postAudioEntity()?.audioId,
            originalPostVideoUrl = feedPostItem.post?.getAttributedVideoUrl(true)
    )
    cameraNavigatorLazy.get().openDuet(context, alibabaDuetParam, null)
    // A null referrer is reported as "duet".
    presenter.reportVideo(referrer ?: "duet", postId, null)
}
