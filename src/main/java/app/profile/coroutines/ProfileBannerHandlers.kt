/*
 * Handlers for the profile's banners, each a small function object that keeps the fragment and
 * forwards a tap to one of its methods, plus the toolbar's cheers label. A web card goes to
 * handleWebCardClick with the screen type given at construction. A scheduled live opens through
 * the camera permission launcher. The composable picks its label from the sale state.
 */
package app.profile.coroutines

import androidx.compose.foundation.clickable
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import app.livestream.model3.SelfProfileCheersEntity
import `in`.calvirio.sharechat.home.profilemoj.ProfileFragmentMoj
import moj.feature.live_stream_presentation.ui.LiveStreamActivity
import sharechat.library.cvo.WebCardObject

/** A banner's action: the card is carried out as the profile's web cards are, from [screenType]. */
class WebCardActionHandler(private val fragment: ProfileFragmentMoj, private val screenType: String) : (WebCardObject?) -> Unit {
    override fun invoke(card: WebCardObject?) = fragment.handleWebCardClick(screenType, card, fragment, null)
}

/** A scheduled live banner: the live of [link] opens; its reminder comes back to the profile's schedule result. */
class ScheduleLiveActivityHandler(private val fragment: ProfileFragmentMoj) : (String) -> Unit {
    override fun invoke(link: String) {
        // A detached fragment has no context, so nothing is launched.
        val context = fragment.context ?: return
        // The intent goes through cameraPermissionLauncher rather than startActivity, so its
        // result returns to the fragment.
        fragment.cameraPermissionLauncher.launch(LiveStreamActivity.intent(context, link))
    }
}

/** A banner's info: the sheet of the kinds of notification to get from this user. */
class SubscribeOptionsLambda(private val fragment: ProfileFragmentMoj) : () -> Unit {
    override fun invoke() = fragment.presenter.showShareSheet()
}

/** A banner's start: the camera, from one's own profile. */
class ProfileStartLambda(private val fragment: ProfileFragmentMoj) : () -> Unit {
    override fun invoke() = fragment.navigateToCameraScreen(null, null, "selfProfile")
}

/** The cheers balance in the toolbar, with its recharge action ([onRecharge]); a sale shows its own label. */
@Composable
fun ProfileSubscribeContent(cheers: SelfProfileCheersEntity, onRecharge: () -> Unit) {
    // An empty saleCarouselIconUrl means no sale, so "Recharge" is shown. Any non-empty value
    // switches the label to "Flash sale". The whole text is the click target for onRecharge.
    Text(
        AnnotatedString(if (cheers.saleCarouselIconUrl.isEmpty()) "Recharge" else "Flash sale"),
        modifier = Modifier.clickable { onRecharge() }
    )
}
