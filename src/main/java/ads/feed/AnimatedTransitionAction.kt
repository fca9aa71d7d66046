package ads.feed

import app.feed.video.ReloadAction

/**
 * Starts a delayed transition over the holder's animated views, then hides the banner,
 * runs [onComplete] and handles the CTA click.
 */
class AnimatedTransitionAction(
    private val holder: SanAdViewHolderManager,
    private val onComplete: ReloadAction,
) : () -> Unit {
    override fun invoke() {
        val transitionSet =
            androidx.transition.c_2(1).apply {
                holder.animatedViews.forEach {
                    b(it)
                }
            }
        // The listener receives the set before it is started.
        holder.analyticsListener?.onAdTransition(transitionSet)
        transitionSet.d = 1000
        val sceneRoot = holder.binding.root
        androidx.transition.l_2.a(sceneRoot, transitionSet)
        // Both flags are always reported false for this transition.
        holder.analyticsListener?.onAdFlags(doesPublisherSupportSkipAd = false, doesPublisherSupportWindowReplay = false)
        holder.hideBanner()
        onComplete()
        // Handled last, after the banner is hidden and onComplete has run.
        holder.handleCtaClick()
    }
}
