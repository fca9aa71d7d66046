/*
 * Replays the login nudge animation a bounded number of times, counting in a shared IntRef so the
 * count outlives this listener.
 */
package app.feed.video

import android.view.animation.Animation
import kotlin.jvm.internal.Ref

class RepeatingAnimationListener(
    private val counter: Ref.IntRef,
    private val maxCount: Int,
    private val holder: VideoPostViewHolder,
    private val animation: Animation,
) : Animation.AnimationListener {

    /**
     * Restarts the nudge animation while counter is below maxCount, counting each restart, then
     * clears it.
     */
    override fun onAnimationEnd(animation: Animation) {
        // The post-increment compares the old value: with counter 0 and maxCount 2, the animation
        // restarts at 0 and at 1, and the third end clears it.
        if (counter.element++ < maxCount) {
            holder.binding2.loginNudge.animatedView.startAnimation(this.animation)
            return
        }
        holder.binding2.loginNudge.animatedView.clearAnimation()
    }

    override fun onAnimationRepeat(animation: Animation) {
    }

    override fun onAnimationStart(animation: Animation) {
    }
}
