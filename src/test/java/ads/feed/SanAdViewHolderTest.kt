/*
 * Builds one ad holder on a Robolectric context with a recording CTA opener, then checks the
 * transition action and the overlay's placement through the holder's bindings. The first test
 * expects the listener to get the target count and then both publisher flags as false, and expects
 * the banner gone, completion called and the link opened once. The second runs ViewUpdateRunnable
 * with each tint position and ad-free flag and reads the overlay's constraint params.
 */
package ads.feed

import ads.model.CaptionTintPosition
import ads.model.SocialProofingConfig
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.transition.Transition
import `in`.calvirio.sharechat.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Examples of a feed ad's view helpers over its layout. */
@RunWith(RobolectricTestRunner::class)
class SanAdViewHolderTest {
    private val context = RuntimeEnvironment.getApplication()
    private val opened = mutableListOf<String?>()
    private val ad = AdData(sharechatAd = AdData.SharechatAd(ctaMeta = AdData.CtaMeta("https://ad.example/cta")))
    /**
     * The last lambda records each opened link, so a test can assert both which link and how many
     * times.
     */
    private val holder = SanAdViewHolderManager(SanAdBinding.inflate(FrameLayout(context)), ad) { opened += it }

    @Test
    fun transitionFadesTheAdHidesTheBannerThenOpensTheCta() {
        val reported = mutableListOf<Any>()
        holder.analyticsListener = object : AdTransitionListener {
            override fun onAdTransition(transition: Transition) { reported += transition.targets.size }
            override fun onAdFlags(doesPublisherSupportSkipAd: Boolean, doesPublisherSupportWindowReplay: Boolean) {
                reported.add(listOf(doesPublisherSupportSkipAd, doesPublisherSupportWindowReplay))
            }
        }
        var completed = false
        AnimatedTransitionAction(holder) { completed = true }.invoke()
        // The expected order is the target count 2 first, then the flag pair, so the transition is
        // reported before the flags.
        assertEquals(listOf(2, listOf(false, false)), reported)
        assertEquals(View.GONE, holder.bannerBinding!!.container.visibility)
        assertTrue(completed)
        assertEquals(listOf("https://ad.example/cta"), opened)
    }

    @Test
    fun overlaySitsOnTheBannerWhenAdFreeOrTheBadgeIsOutside() {
        val params = { holder.composeBinding!!.root.layoutParams as ConstraintLayout.LayoutParams }
        // Outside tint and not ad-free: the overlay starts at the banner, with a 4 dp bottom
        // margin truncated to pixels.
        ViewUpdateRunnable(holder, false, SocialProofingConfig(CaptionTintPosition.OUTSIDE_TINT)).run()
        assertEquals(R.id.ad_banner_container, params().startToStart)
        assertEquals((4 * context.resources.displayMetrics.density).toInt(), params().bottomMargin)
        ViewUpdateRunnable(holder, false, SocialProofingConfig(CaptionTintPosition.INSIDE_TINT)).run()
        assertEquals(ConstraintLayout.LayoutParams.PARENT_ID, params().startToStart)
        // Ad-free wins over the inside tint: the overlay returns to the banner, with no bottom
        // margin.
        ViewUpdateRunnable(holder, true, SocialProofingConfig(CaptionTintPosition.INSIDE_TINT)).run()
        assertEquals(R.id.ad_banner_container, params().startToStart)
        assertEquals(0, params().bottomMargin)
    }
}
