/*
 * A callback that cancels the held Lottie animation and then hides the held view. Its body is the
 * same as StopLottieAndHideAction.
 */
package `in`.calvirio.sharechat.videoplayer

import android.view.View
import com.airbnb.lottie.LottieAnimationView
import viewutil.hideView

private data class StopLottieAndHideAltAction(
        private val animationView: LottieAnimationView,
        private val view: View,
) : Function0<Unit> {
    override fun invoke() {
        animationView.cancelAnimation()
        view.hideView()
    }
}
