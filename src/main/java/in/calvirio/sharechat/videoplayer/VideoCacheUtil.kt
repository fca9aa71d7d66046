/*
 * Holds only a nullable callback for video player actions, unset until assigned.
 */
package `in`.calvirio.sharechat.videoplayer

import app.videoplayer.coroutines.VideoPlayerActionCallback

/** The feed's video cache, and who hears of what it caches. */
class VideoCacheUtil {
    var listener: VideoPlayerActionCallback? = null
}
