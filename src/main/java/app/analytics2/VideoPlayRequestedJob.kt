/*
 * Records that playback of a post's video was requested. The post's meta, author and id are copied
 * into the event along with the current connection data. The caller supplies the request time and
 * the screen details, and no user check is made.
 */
package app.analytics2

import app.event2.PostPlaybackEvent
import kotlinx.coroutines.CoroutineScope
import sharechat.library.cvo.PostEntity

suspend fun PostEventUtil.VideoPlayRequestedJob(
    scope: CoroutineScope,
    requestedTime: Long,
    post: PostEntity,
    playerAdapterName: String,
    playerId: String,
    userAway: Boolean,
    currentScreen: String,
    currentScreenDetail: String,
) {
    val postMetaStr = post.meta
    val authorIdStr = post.authorId
    val postIdStr = post.postId
    val netType = applicationUtils.getConnectionData()
    // Field order must match the constructor of PostPlaybackEvent, since the arguments are
    // positional.
    eventStorage.trackEvent(
        PostPlaybackEvent(
            requestedTime, postMetaStr,
            playerAdapterName, authorIdStr, postIdStr,
            playerId, userAway, netType,
            currentScreen, currentScreenDetail

        )
    )
}
