/*
 * Switches the replay plate to its like-success look once the preceding animation ends, then
 * schedules the follow-up step.
 */
package app.feed.video

import app.rx.delay.DelayUtils
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.animation.AnimationUtils
import app.ui.binding2.ReplayPlateState
import `in`.calvirio.sharechat.R
import moj.core.ui.R as CoreR
import app.feed2.LikeFeedbackConfig
import viewutils.hideView
import viewutils.showView

class LikeSuccessAnimatorListener(
    private val config: LikeFeedbackConfig,
    private val state: ReplayPlateState,
    private val holder: VideoPostViewHolder,
) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        // The title is replaced only when the config supplies one; otherwise the current text
        // stays.
        config.getSuccessTitle()?.let {
            state.text.text = it
        }
        state.notSureCta.hideView()
        state.yesCtaLayout.hideView()
        state.likeSuccessLottie.showView()
        state.likeSuccessLottie.setAnimation(CoreR.raw.like_new)
        // Progress 1 jumps the lottie to its last frame, so the finished like shows without
        // playing.
        state.likeSuccessLottie.progress = 1f
        state.root.startAnimation(
            AnimationUtils.loadAnimation(holder.itemView.context, R.anim.fade_in_anim))
        // After 2500 ms, LikeSuccessDelayedAction runs for the same holder and state.
        DelayUtils.runDelayed(this, 2500L, LikeSuccessDelayedAction(
            holder, state))
    }
}
