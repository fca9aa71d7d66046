/*
 * Opens the duet camera for a feed post, using its user, post, audio and attributed video URL, any
 * of which may be null, and then reports the video through the presenter.
 */
package `in`.calvirio.sharechat.videoplayer

import android.content.Context
import app.camera.params.AlibabaDuetParam
import app.feed2.FeedPostItem
import postutils.getAttributedVideoUrl
import postutils.getAudioEntity

suspend fun VideoPlayerFragment.sendOriginalVideoPost(
  context: Context,
  feedPostItem: FeedPostItem,
  source: String,
  videoPlayerFragment: VideoPlayerFragment,
  sourceEvent: String?,
) {
  val postId = feedPostItem.post?.postId

  AlibabaDuetParam(
    source,
    feedPostItem.user?.userId,
    feedPostItem.user?.userName,
    feedPostItem.user?.handleName,
    feedPostItem.post?.postId,
    feedPostItem.post?.getAudioEntity()?.audioId,
    feedPostItem.post?.getAttributedVideoUrl(true)
  ).run {
    cameraNavigatorLazy.get().launchDuet(context, this, null)
  }

  // postId was read before the launch; a null sourceEvent is reported as "duet".
  videoPlayerFragment.presenter.reportVideo(sourceEvent?:"duet", postId, null)
}
