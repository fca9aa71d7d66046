/*
 * Records the start of video playback for a post. Unlike the request event, it also carries the
 * referrer, whether the media was cached, the video length and auto-play.
 */
package app.analytics2

import app.event2.VideoPlayStartEvent
import app.model.Referrer
import kotlinx.coroutines.CoroutineScope
import sharechat.library.cvo.PostEntity

suspend fun PostEventUtil.VideoPlayStartJob(
    scope: CoroutineScope,
    startTime: Long,
    post: PostEntity,
    playerId: String,
    source: String,
    referrer: Referrer,
    cached: Boolean,
    videoLength: Long,
    sourceMedia: String,
    createdBy: String,
    postRadio: String,
    giftIcon: String,
    isAutoPlay: Boolean
) {
    val postMetaStr = post.meta
    val authorIdStr = post.authorId
    val postIdStr = post.postId
    // Connection data is read when the event is built, not at the caller's startTime.
    val netType = applicationUtils.getConnectionData()

    // The fifteen arguments are positional, so their order must follow the constructor of
    // VideoPlayStartEvent.
    eventStorage.trackEvent(
        VideoPlayStartEvent(
            startTime, postMetaStr,
            playerId, authorIdStr, postIdStr,
            source, referrer, cached,
            netType, videoLength,
            sourceMedia, createdBy,
            postRadio, giftIcon, isAutoPlay

        )
    )
}
