/*
 * Small callbacks for the tag feed screen, each holding the parent tag fragment and acting on its
 * bindings or helpers. The fragment runs the suspend function objects with a scope, or with a
 * context and activity. The View and ViewStub listeners are attached to header and toolbar views,
 * and ChallengeHeaderContent wires the banner carousel tap. None keeps any state beyond its
 * constructor arguments.
 */
package app.tagfeed

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewStub
import `in`.calvirio.sharechat.databinding.LayoutTagFeedChallengeHeaderBinding
import `in`.calvirio.sharechat.feed.tagmoj.MojTagFragment
import fragmentutils.launchWithActivity
import imageloader.loadImage
import kotlinx.coroutines.CoroutineScope
import landing.LandingExperience
import navigation2.NavigationUtils
import permissions.PermissionUtils
import sharechat.library.cvo.ChallengeDetails
import sharechat.library.cvo.TagEntity
import sharechat.library.cvo.experiments.FmiVariant
import sharemedium.ShareMedium
import sharemodels.ShareData
import sharemodels.ShareEntity
import sharemodels.SocialShareIcon
import viewutils.visible

/** Puts the tag's image before the plain header's title, where the variant shows tag images. */
class TagHeaderLoader(private val fmiVariant: FmiVariant, private val fragment: MojTagFragment, private val entity: TagEntity) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Returns early unless the variant turns tag images on, and also when the plain header is
        // not bound.
        if (!fmiVariant.showTagImages) return
        val title = fragment.challengeBinding?.tvHashtagTitle ?: return
        // A null span from buildHashtagSpan leaves the title unchanged.
        fragment.buildHashtagSpan(title.text.toString(), entity)?.let { title.text = it }
    }
}

/** Puts the tag's image before the challenge header's title, where the variant shows tag images. */
class TagChallengeHeaderLoader(private val fmiVariant: FmiVariant, private val fragment: MojTagFragment, private val entity: TagEntity) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (!fmiVariant.showTagImages) return
        // Uses htcBinding, which ViewStubBinder sets once the challenge header stub inflates;
        // before that, this returns early.
        val title = fragment.htcBinding?.tvHashtagTitle ?: return
        fragment.buildHashtagSpan(title.text.toString(), entity)?.let { title.text = it }
    }
}

/** Shows the toolbar's explore button with its icon once the screen is made. */
class ExploreMoreIconLoader(private val fragment: MojTagFragment, private val cta: ChallengeDetails.ExploreMoreCta) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val button = fragment.binding.toolbarLayout.ivExploreMore
        // With no image URL the button still becomes visible and keeps whatever image it already
        // has.
        cta.imageUrl?.let { button.loadImage(it) }
        button.visible()
    }
}

/** The new campaign page's create button: its animation from [lottieUrl] plays on the button in [buttonRes]. */
class LottieCreateButtonAction(private val fragment: MojTagFragment, private val lottieUrl: String?, private val buttonRes: Int?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The button is set up even when lottieUrl is null; only the animation is skipped then.
        fragment.setCreateButton(buttonRes, true)
        lottieUrl?.let { fragment.binding.createVideoLottie.setAnimationFromUrl(it) }
    }
}

/** Binds the challenge header that the header stub inflated. */
class ViewStubBinder(private val fragment: MojTagFragment, private val headerType: Int) : ViewStub.OnInflateListener {
    override fun onInflate(stub: ViewStub, inflated: View) {
        // Only header type 0 binds htcBinding. For any other type it is left as it was, so the
        // challenge loaders and the carousel find nothing to act on while it stays null.
        if (headerType == 0) fragment.htcBinding = LayoutTagFeedChallengeHeaderBinding.bind(inflated)
    }
}

/** Opens a challenge's rules page: in a custom tab for the "CCT" view type, else in the web screen. */
open class ChallengeClickListener(private val fragment: MojTagFragment, private val url: String, private val viewType: String?) :
    View.OnClickListener {
    override fun onClick(v: View) = fragment.openUrl(url, viewType, v.context)
}

/** Opens the brand's rules page, as a challenge's. */
class BrandClickListener(fragment: MojTagFragment, url: String, viewType: String?) : ChallengeClickListener(fragment, url, viewType)

/** Opens the profile of the challenge's sponsor [userId] ([poweredBy] its name). */
class TagProfileClickListener(private val fragment: MojTagFragment, private val userId: String, private val poweredBy: String?) :
    View.OnClickListener {
    /**
     * The profile opens with the fragment's current screen name as the screen it came from.
     */
    override fun onClick(v: View) = NavigationUtils.openProfile(v.context, userId, fragment.currentScreenName)
}

/** The toolbar's share icon: the tag's link goes through the chooser. */
class ShareClickListener(private val fragment: MojTagFragment, private val tag: TagEntity) : View.OnClickListener {
    /**
     * Always uses the OTHERS medium and the control landing experience, with null and an empty
     * list for the remaining options.
     */
    override fun onClick(v: View) = fragment.onOptionClick(ShareEntity.Tag(tag), SocialShareIcon(ShareData(ShareMedium.OTHERS)), null,
        emptyList(), LandingExperience.CONTROL)
}

/** Asks for the camera's permissions on the app's permission screen; its answer comes back to the screen. */
class CameraPermissionCoroutine(private val fragment: MojTagFragment, private val isQuestionChallenge: Boolean) :
    suspend (Context, Activity) -> Unit {
    /**
     * Passes "question" only for question challenges and null otherwise. The grant or denial
     * arrives through the fragment's permissionResultLauncher, not here.
     */
    override suspend fun invoke(context: Context, activity: Activity) = fragment.lazyRepository.get()
        .requestPermission(context, fragment.logTag, fragment.permissionResultLauncher, if (isQuestionChallenge) "question" else null)
}

/** Opens the challenge's banner page. */
class LaunchBannerWebCoroutine(private val fragment: MojTagFragment) : suspend (Context, Activity) -> Unit {
    override suspend fun invoke(context: Context, activity: Activity) {
        // The URL is read when this runs; with no challenge details or no banner URL, nothing
        // opens.
        fragment.challengeDetails?.bannerWebUrl?.let { fragment.openUrl(it, null, activity) }
    }
}

/**
 * The campaign's banner carousel (Compose is a stand-in here, so nothing is drawn): a tap on it opens the banner
 * page once the media permission is there, else asks for it first.
 */
fun ChallengeHeaderContent(details: ChallengeDetails, fragment: MojTagFragment) {
    // Without htcBinding no click handler is attached here.
    fragment.htcBinding?.cvBannerCarousel?.setOnClickListener { v ->
        if (PermissionUtils.hasStoragePermission(v.context)) {
            fragment.launchWithActivity(LaunchBannerWebCoroutine(fragment))
        } else {
            // This tap only asks for the permissions. The answer goes to the fragment's permission
            // result callback under request code 1003, and the page is not opened here.
            @Suppress("DEPRECATION")
            fragment.requestPermissions(PermissionUtils.getOptionalPermissions().toTypedArray(), 1003)
        }
    }
}
