package app.videoplayer.coroutines

import `in`.calvirio.sharechat.videoplayer.VideoPlayerFragment

/** The feed's actions menu, made once the user has watched a few pages. */
class VideoPlayerActionCallback(val fragment: VideoPlayerFragment)
