/*
 * Declares two callback interfaces: one through which the video player steers its pager, and one
 * through which it reports playback to its host.
 */
package sharechat.library.cvo.interfaces

import kotlinx.coroutines.flow.StateFlow

/** A pager whose paging the video player can switch. */
interface ViewPagerHandler {
    fun setPaging(isEnabled: Boolean)
    fun enablePaging(isEnabled: Boolean)
    fun handleSwipe(isFollowing: Boolean)
}

/** The host of a video player: told of its first frame and whether it plays. */
interface GenericVideoPlayerHandler {
    fun onFirstFrameRendered()
    fun setIsPlayerActive(isActive: Boolean)
    /**
     * A StateFlow always holds a current value, so a new collector gets the latest state at once.
     */
    fun isPlayerActive(): StateFlow<Boolean>
    fun isInFullScreen(): Boolean
}
