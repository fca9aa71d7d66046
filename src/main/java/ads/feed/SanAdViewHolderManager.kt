/*
 * Builds and drives a feed ad's views. SanAdBinding.inflate inflates item_san_ad and looks up the
 * banner container, the overlay root and the sticker; any of these may be missing.
 * SanAdViewHolderManager reads them through nullable getters. It hides the banner, lists the views
 * to fade, and resolves a CTA url for the click callback. StickerView plays a short scale pulse.
 */
package ads.feed

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.transition.Transition
import `in`.calvirio.sharechat.R

/** The super-like sticker of an ad; it pops out (grows and settles back) when the ad is liked. */
class StickerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatImageView(context, attrs) {
    fun popOut() {
        // Grows to 1.4x over 150 ms, then the end action scales back to 1x over another 150 ms, so
        // one pop takes about 300 ms. A new call starts from whatever scale the view has at that
        // moment.
        animate().scaleX(1.4f).scaleY(1.4f).setDuration(150)
            .withEndAction { animate().scaleX(1f).scaleY(1f).setDuration(150) }
    }
}

class AdBannerBinding(val container: FrameLayout)

class AdComposeBinding(val root: FrameLayout)

/** The views of a feed ad (item_san_ad): the banner, the overlay above it and the super-like sticker. */
class SanAdBinding(val root: ConstraintLayout, val banner: AdBannerBinding?, val compose: AdComposeBinding?, val superLike: StickerView?) {
    companion object {
        fun inflate(parent: ViewGroup): SanAdBinding {
            // attachToRoot is false, so the parent only supplies layout params and the caller
            // attaches the view. The cast throws if the layout's root is not a ConstraintLayout.
            val root = LayoutInflater.from(parent.context).inflate(R.layout.item_san_ad, parent, false) as ConstraintLayout
            // A missing id gives null instead of an error, and a wrapper is built only around a
            // view that exists.
            return SanAdBinding(
                root,
                root.findViewById<FrameLayout>(R.id.ad_banner_container)?.let(::AdBannerBinding),
                root.findViewById<FrameLayout>(R.id.ad_compose_root)?.let(::AdComposeBinding),
                root.findViewById(R.id.ad_super_like),
            )
        }
    }
}

/** Told of a feed ad's transitions, for its analytics. */
interface AdTransitionListener {
    fun onAdTransition(transition: Transition)
    fun onAdFlags(doesPublisherSupportSkipAd: Boolean, doesPublisherSupportWindowReplay: Boolean)
}

/**
 * A feed ad's views over [binding] for the ad [ad]: its banner, the overlay placed against the
 * banner, the sticker, and the CTA, whose redirect url goes to [onCtaClick].
 */
class SanAdViewHolderManager(
    val binding: SanAdBinding,
    private val ad: AdData,
    private val onCtaClick: (String?) -> Unit,
) {
    var analyticsListener: AdTransitionListener? = null
    /**
     * These read through the binding on every access, so they always match what inflate found.
     */
    val bannerBinding: AdBannerBinding? get() = binding.banner
    val composeBinding: AdComposeBinding? get() = binding.compose
    val superLikeView: StickerView? get() = binding.superLike

    /** The views that fade when the ad moves on from its banner. */
    val animatedViews: List<View> get() = listOfNotNull(bannerBinding?.container, composeBinding?.root)

    fun hideBanner() {
        // GONE rather than INVISIBLE, so the banner also gives up its space. Nothing happens when
        // the layout has no banner.
        bannerBinding?.container?.visibility = View.GONE
    }

    /** Opens the ad's CTA: its own, or its app ad's, or its creative's. */
    fun handleCtaClick() {
        // The first non-null url wins: the ad's own, then the app ad's, then the creative's. For
        // example, with no top-level CTA and an app ad url "x", the callback gets "x". When all
        // three are null, the callback still runs, with null.
        onCtaClick(ad.ctaMeta?.ctaRedirectUrl ?: ad.sharechatAd?.ctaMeta?.ctaRedirectUrl ?: ad.adLayout?.creative?.ctaMeta?.ctaRedirectUrl)
    }
}
