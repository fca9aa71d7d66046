/*
 * Positions the ad call-to-action according to the background style reported by the hosting
 * activity, once, during construction. The init block finds the activity from the root view's
 * context and acts only when that activity implements PlayerStateSource; otherwise the guideline
 * keeps its layout default.
 */
package app.feed.video

import androidx.constraintlayout.widget.ConstraintLayout
import app.ads.views.AdCtaLayoutBinding
import app.models.BackgroundStyle
import app.mojvideoplayer.coroutines.PlayerStateSource
import app.util7.findActivity

class AdCtaLayoutController(
    val binding: AdCtaLayoutBinding,
    val onClose: () -> Unit,
) {
    var cornerCuts: pz0.CornerCuts? = null
    var ctaStyleHelper: app.ads.views.CtaStyleHelper? = null

    init {
        val context = binding.root.context
        val activity = context.findActivity()
        val playerSource = activity as? PlayerStateSource
        // SOLID sets the guideline flush with the end edge, while a gradient style or no reported
        // style offsets it by the value from getCurrentPosition.
        if (playerSource != null) {
            when (playerSource.getPlayerState()) {
                BackgroundStyle.SOLID -> {
                    val cta = binding.vsAdCtaManagerLyt
                    val params = cta.layoutParams as ConstraintLayout.LayoutParams
                    binding.guideline.setGuidelineEnd(0)
                    cta.layoutParams = params
                }
                null, BackgroundStyle.WITH_GRADIENT -> {
                    val cta = binding.vsAdCtaManagerLyt
                    val params = cta.layoutParams as ConstraintLayout.LayoutParams
                    binding.guideline.setGuidelineEnd(playerSource.getCurrentPosition())
                    cta.layoutParams = params
                }
                else -> Unit
            }
        }
    }
}
