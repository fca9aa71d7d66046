/*
 * Records that the rating popup was checked, asks ratingSessionManager whether it should show,
 * stores that on shouldShowPopup and returns it as a RatingResult.
 */
package `in`.calvirio.sharechat.videoplayer

class RatingCriteriaCoroutine(
    private val popupUtil: VideoPlayerDialogUtil,
) {
    suspend fun run(): VideoPlayerDialogUtil.VideoPlayerResult {
        popupUtil.updateLastPopupChecked(VideoPlayerDialogUtil.PopupType.RATING)
        val shouldShow: Boolean = popupUtil.ratingSessionManager.shouldShow()
        popupUtil.shouldShowPopup = shouldShow
        return VideoPlayerDialogUtil.VideoPlayerResult.RatingResult(shouldShow)
    }
}
