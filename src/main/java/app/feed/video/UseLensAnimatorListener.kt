/*
 * Reveals the use-lens label when the animator starts; the other callbacks do nothing, so the
 * label stays visible after the animation ends or is cancelled.
 */
package app.feed.video

import android.animation.Animator
import app.ui.binding2.CreateVideoLensBinding
import viewutils.showView

class UseLensAnimatorListener(
    private val binding: CreateVideoLensBinding,
) : Animator.AnimatorListener {

    override fun onAnimationCancel(animator: Animator) {
    }

    override fun onAnimationEnd(animator: Animator) {
    }

    override fun onAnimationRepeat(animator: Animator) {
    }

    override fun onAnimationStart(animator: Animator) {
        binding.tvUseLens.showView()
    }
}
