/*
 * Fills the profile's one shared strip view for three kinds of bottom strip through bindStrip,
 * each kind wiring the strip's button to its own action. All three return without touching the
 * strip when the fragment's binding is null.
 */
package `in`.calvirio.sharechat.home.profilemoj

import android.animation.ObjectAnimator
import android.view.View
import app.api.model.CreationReactivationDetails
import app.model.BcpReferralDetails
import app.profile.coroutines.openAppLink
import app.profile.ring.hideView
import app.profile.ring.showView
import app.ui.binding2.ProfileHeaderBinding
import app.ui.binding2.StripBinding
import sharechat.library.cvo.WebCardObject

/**
 * The strip that asks a creator to post again ([data]): its button carries out the card [config]
 * when there is one, else opens the camera; the arrow closes the strip.
 */
suspend fun BottomStripRenderer(
    fragment: ProfileFragmentMoj,
    data: CreationReactivationDetails?,
    postId: String?,
    config: WebCardObject?,
) {
    val strip = fragment.binding?.strip ?: return
    bindStrip(strip, data?.title, data?.ctaText) {
        if (config != null) {
            fragment.handleWebCardClick("creation_reactivation", config, fragment, null)
        } else {
            fragment.navigateToCameraScreen(null, null, "selfProfile")
        }
    }
}

/** The creator programme's referral strip ([data]): its button opens the programme's card (SharePostCardClick). */
suspend fun BottomStripUpdater(data: BcpReferralDetails?, fragment: ProfileFragmentMoj) {
    val strip = fragment.binding?.strip ?: return
    // No referral details means the strip is left as it was, neither filled nor shown.
    val details = data ?: return
    val open = SharePostCardClick(fragment, details)
    bindStrip(strip, details.title, null) { open(it) }
}

/** The leaderboard strip: its button ([buttonText]) opens the live leaderboard, from [type]. */
suspend fun BottomStripCoroutine(buttonText: String?, fragment: ProfileFragmentMoj, type: String?) {
    val strip = fragment.binding?.strip ?: return
    // A null type gives the referrer "profile" in the leaderboard path.
    bindStrip(strip, null, buttonText) { openAppLink(it.context, "/liveleaderboard?referrer=" + (type ?: "profile")) }
}

/**
 * Null text or button text keeps whatever the strip already showed, since the strips share one
 * view. The button listener, by contrast, is replaced on every bind.
 */
private fun bindStrip(strip: StripBinding, text: String?, buttonText: String?, onButton: (View) -> Unit) {
    text?.let { strip.stripText.text = it }
    buttonText?.let { strip.stripButton.text = it }
    strip.stripButton.setOnClickListener { onButton(it) }
    // The arrow only hides the strip; a later bind shows it again.
    strip.stripArrow.setOnClickListener { strip.root.hideView() }
    strip.root.showView()
}

/** The badge's subtitle fades in; the animation is kept with the fragment's, to be cancelled with them. */
suspend fun HeaderBadgeAnimationCoroutine(binding: ProfileHeaderBinding, fragment: ProfileFragmentMoj) {
    val fade = ObjectAnimator.ofFloat(binding.textBadgeSubtitle, View.ALPHA, 0f, 1f).setDuration(500L)
    // Added before start, so it is in the list for the whole 500 ms run.
    fragment.items.add(fade)
    fade.start()
}
