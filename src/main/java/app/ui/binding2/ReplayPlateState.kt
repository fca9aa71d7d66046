package app.ui.binding2

import android.view.View
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView

/** The views of a post's replay plate, which asks whether the viewer liked the video. */
class ReplayPlateState(
    val root: View,
    val text: TextView,
    val notSureCta: View,
    val yesCtaLayout: View,
    val likeSuccessLottie: LottieAnimationView,
)
