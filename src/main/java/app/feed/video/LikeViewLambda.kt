/*
 * Run by the replay plate's not-sure button: it stops the success animation, then hides the whole
 * plate.
 */
package app.feed.video

import app.ui.binding2.ReplayPlateState
import viewutils.hideView

/** Closes the replay plate once the like has been shown. */
class LikeViewLambda(
    private val holder: VideoPostViewHolder,
    private val state: ReplayPlateState,
) : () -> Unit {
    override fun invoke() {
        state.likeSuccessLottie.cancelAnimation()
        state.root.hideView()
    }
}
