package feedhelper

import javax.inject.Inject

/** Feed helper injected into the video home. */
class VideoFeedHelper @Inject constructor()
