package ads.feed

import ads.model.CaptionTintPosition
import ads.model.SocialProofingConfig
import androidx.constraintlayout.widget.ConstraintLayout
import app.core.util.DeviceUtils
import app.feed.video.VideoPostViewHolder
import `in`.calvirio.ads.adsdk.ui.adreplay.ReplayAdViewContainer

/**
 * ViewUpdateRunnable either updates the *layout parameters* of an ad holder's compose view
 * or re-lays out a [ReplayAdViewContainer] and notifies its [VideoPostViewHolder], as selected by [kind].
 */
class ViewUpdateRunnable private constructor(private val kind :Int , private val target : Any ,private val flag:Boolean, private val payload : Any) : Runnable {

    constructor(holder: SanAdViewHolderManager, flag: Boolean, config: SocialProofingConfig) : this(0, holder, flag, config)

    constructor(container: ReplayAdViewContainer, viewHolder: VideoPostViewHolder, flag: Boolean) : this(1, container, flag, viewHolder)

    override fun run(){
        when(kind){
            // The casts below rely on that pairing; building one with a mismatched payload would
            // fail here.
            0->{
                val self=target as SanAdViewHolderManager
                val requestingAdFreeContent=flag
                val config=payload as SocialProofingConfig
                // Does nothing if either binding is missing.
                val bindingIconSubview=self.bannerBinding?.container?:return
                val bindingIconMainView=self.composeBinding?.root?:return
                bindingIconMainView.run {
                    val layoutParams = this.layoutParams as ConstraintLayout.LayoutParams
                    // startToStart (`t`, the 20th of ConstraintLayout 2.1.4's LayoutParams fields): banner container id when ad-free content is requested or the badge is
                    // OUTSIDE_TINT, otherwise 0.
                    layoutParams.startToStart = if (requestingAdFreeContent || config.socialBadgeType == CaptionTintPosition.OUTSIDE_TINT) bindingIconSubview.id else 0
                    // No margin when requesting ad-free content, otherwise 4dp converted to pixels
                    // and truncated.
                    layoutParams.bottomMargin = (if (requestingAdFreeContent) 0f else DeviceUtils.dpToPx(4f, self.binding.root.context)).toInt()
                    // Reassigning the params makes the view apply the change.
                    this.layoutParams = layoutParams
                }
            }
            else->{
                val self=target as ReplayAdViewContainer
                val content=payload as VideoPostViewHolder
                val animate=flag

                self.requestLayout()
                content.animateSwipeOffset(animate)
            }
        }



    }
}
