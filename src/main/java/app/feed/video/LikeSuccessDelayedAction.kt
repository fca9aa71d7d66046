/*
 * When invoked, hands a LikeViewLambda built from the same holder and state to DelayUtils.execute.
 */
package app.feed.video

import app.rx.delay.DelayUtils
import app.ui.binding2.ReplayPlateState

class LikeSuccessDelayedAction(
    private val holder: VideoPostViewHolder,
    private val state: ReplayPlateState,
) : () -> Unit {
    override fun invoke() {
        DelayUtils.execute(LikeViewLambda(holder, state))
    }
}
