/*
 * Suspend function objects that the profile runs for navigation, permissions, sheets and dialogs.
 * Each keeps its arguments as fields and gives up quietly when the fragment has no context or
 * binding. The camera permission flow spans two steps: CameraPermissionCoroutine launches the
 * permission screen with a code, and the result is later handled by ProfileCardLaunchJob or
 * SelfProfileNavigationJob. For the web card path, the card JSON must be placed in
 * ProfileFragmentMoj.pendingWebCardJson before the result arrives. The list launchers share
 * openFavouritesPosts. Work that touches views switches to Dispatchers.Main.
 */
package app.profile.coroutines

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import app.model.LoginNavigationData
import app.ui.dialog.MojAlertDialog
import app.webcard.WebAction
import badgeclicks.ProfileBadgeClickListener
import com.quararo.camerapermission.ui.CameraPermissionActivity
import `in`.calvirio.sharechat.R
import `in`.calvirio.sharechat.common.base.fragmentLauncher.FragmentLauncherActivity
import `in`.calvirio.sharechat.home.notifications.ui.NotificationsMessagesActivity
import `in`.calvirio.sharechat.home.profilemoj.ProfileFragmentMoj
import `in`.calvirio.sharechat.home.profilemoj.ShowSignUpScreenAction
import `in`.calvirio.sharechat.videoplayer.ReferralEntryBottomSheet
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import navigation2.NavigationUtils
import sharechat.library.cvo.ListType
import sharechat.library.cvo.WebCardObject

/**
 * Asks for the camera's permissions on the app's permission screen; its answer comes back to the
 * profile's result launcher with [code] (1001: a web card's action, 1002: a story from the profile).
 */
class CameraPermissionCoroutine(
    private val code: Int,
    private val fragment: ProfileFragmentMoj,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val context = fragment.context ?: return
        // The code extra travels with the intent so the receiver of the result can tell a web card
        // request from a story request.
        fragment.activityResultLauncher.launch(
            Intent(context, CameraPermissionActivity::class.java)
                .putExtra(CameraPermissionActivity.KEY_REF_SOURCE, "ProfileFragmentMoj")
                .putExtra("camera_permission_code", code)
        )
    }
}

/**
 * Permission given for a web card (1001): a card kept for after the permission is carried out;
 * without one, the camera the card asked for opens.
 */
class ProfileCardLaunchJob(
    private val fragment: ProfileFragmentMoj,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Switches to the main thread because it reads the fragment and starts navigation.
     */
    override suspend fun invoke(scope: CoroutineScope) = withContext(Dispatchers.Main) {
        val context = fragment.context ?: return@withContext
        val card = ProfileFragmentMoj.pendingWebCardJson?.let { WebCardObject.parse(it) }
        // Cleared right after reading, so a later permission result cannot replay the same card.
        ProfileFragmentMoj.pendingWebCardJson = null
        // Falls back to the camera both when no card was pending and when handleAction returns
        // false for the card.
        if (card == null || !WebAction(context, ProfileFragmentMoj.MY_PROFILE_PAGE).handleAction(card)) {
            fragment.navigateToCameraScreen(null, null, "webCard")
        }
    }
}

/** Permission given for a story (1002): the story camera opens from one's own profile. */
class SelfProfileNavigationJob(
    private val fragment: ProfileFragmentMoj,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = withContext(Dispatchers.Main) {
        // The fragment may have been detached while the coroutine waited for the main thread, so
        // the presenter is only used while it is added.
        if (fragment.isAdded) fragment.presenter.playAudio(null, null, "selfProfile_story")
    }
}

/** Opens [url] (from [source]) in the app's web screen; the terms page ([openTermAndConditions]) in the in-app browser. */
class OpenWebViewJob(
    private val url: String?,
    private val source: String?,
    private val fragment: ProfileFragmentMoj?,
    completion: Continuation<*>?,
    private val openTermAndConditions: Boolean,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A null or empty url ends the job before any context is needed.
        val link = url?.takeIf { it.isNotEmpty() } ?: return
        val context = fragment?.context ?: return
        // When true, the link goes through WebAction as a card carrying only the url, with source
        // as its referrer. Otherwise it opens in the plain web view.
        if (openTermAndConditions) {
            WebAction(context, source).handleAction(WebCardObject(url = link))
        } else {
            NavigationUtils.openWebView(context, link)
        }
    }
}

/** The creator programme's card: its web action ([webActionJson]) is carried out. */
class OpenMfcWebViewCoroutine(
    private val webActionJson: String,
    private val fragment: ProfileFragmentMoj?,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val context = fragment?.context ?: return
        // The JSON is parsed only here, when the card is tapped.
        WebAction(context, "Profile").handleAction(WebCardObject.parse(webActionJson))
    }
}

/** Opens the posts of the list [listId], from [referrer]. */
class ListDetailsLaunchCoroutine(
    private val listId: String,
    private val fragment: ProfileFragmentMoj,
    private val referrer: String,
    completion: Continuation<*>?,
) : suspend (CoroutineScope, Context, Activity?) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, context: Context, activity: Activity?) =
        openFavouritesPosts(context, listId, referrer)
}

/** "See more" of a list kind, and the bookmarks: the posts kept under [listType]. */
class FavouritesListCoroutine(
    private val fragment: ProfileFragmentMoj,
    private val listType: ListType,
    private val referrer: String,
    completion: Continuation<*>?,
) : suspend (CoroutineScope, Context, Activity?) -> Unit {
    /**
     * The list kind's enum constant name serves as the list id, so both launchers reach the same
     * screen.
     */
    override suspend fun invoke(scope: CoroutineScope, context: Context, activity: Activity?) =
        openFavouritesPosts(context, listType.name, referrer)
}

/**
 * FragmentLauncherActivity receives the fragment as a class name string, not a class reference.
 */
private const val FAVOURITES_POSTS = "in.calvirio.sharechat.favourites.FavouritesPostsFragment"

/** The favourites grid of the list [listId], on its own screen. */
internal fun openFavouritesPosts(context: Context, listId: String, referrer: String) {
    // The list id and referrer travel as the fragment's arguments under these keys.
    val args = android.os.Bundle().apply {
        putString("key_list_id", listId)
        putString("REFERRER", referrer)
    }
    context.startActivity(
        Intent(context, FragmentLauncherActivity::class.java)
            .putExtra(FragmentLauncherActivity.EXTRA_FRAGMENT, FAVOURITES_POSTS)
            .putExtra(FragmentLauncherActivity.EXTRA_ARGS, args)
    )
}

/** Opens [path] of the app's own links (the link handler routes it, as a link from outside would be). */
internal fun openAppLink(context: Context, path: String) {
    // The path is appended directly to the host, so it must begin with "/". For example,
    // "/profile/42" becomes the host followed by "/profile/42". setPackage keeps the view intent
    // inside this app.
    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://calvirio.in$path")).setPackage(context.packageName))
}

/** The chat state under the header: its tap opens the messages. */
class OpenChatListCoroutine : suspend (CoroutineScope, Context, Activity?) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, context: Context, activity: Activity?) =
        NotificationsMessagesActivity.launch(context, null, "profileChatState")
}

/** The streak icon: the creation streak's page, for this user's handle. */
class StreakIconClickCoroutine(private val fragment: ProfileFragmentMoj) : suspend (CoroutineScope, Context, Activity?) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, context: Context, activity: Activity?) {
        // The activity is preferred when one is given; otherwise the plain context opens the link.
        fragment.mCreationStreakNavigatorLazy.get().openLink(activity ?: context, "profileIcon", fragment.presenter.loadUserHandle())
    }
}

/** The referral entry nudge: when [enabled], its sheet asks where the user heard of the app. */
class ReferralNavigationCoroutine(
    private val enabled: Boolean,
    private val fragment: ProfileFragmentMoj,
    private val referrer: String,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val manager = fragment.childFragmentManager
        // The sheet is shown only when all three checks hold. It must be enabled. The manager's
        // state must not be saved, because FragmentManager rejects transactions after
        // onSaveInstanceState. And no sheet with the tag may already be present, which prevents a
        // duplicate.
        if (enabled && !manager.isStateSaved && manager.findFragmentByTag(ReferralEntryBottomSheet.TAG) == null) {
            ReferralEntryBottomSheet.show(manager)
        }
    }
}

/** On resume: an ad that was closed while the screen was away is taken off. */
class RemoveChildFragmentJob(
    private val fragment: ProfileFragmentMoj,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val container = fragment.binding?.adsContainer ?: return
        // A container still on screen means the ad is in use, so it is left alone.
        if (container.isShown) return
        val manager = fragment.childFragmentManager
        val ad = manager.findFragmentById(R.id.ads_container) ?: return
        // After state is saved a commit would fail, so the ad then stays until a later resume.
        if (!manager.isStateSaved) manager.beginTransaction().remove(ad).commit()
    }
}

/**
 * The screen's first work once its views are bound: whether it shows one's own profile (the flag
 * its own-profile parts read), and the creator tools nudge where it applies.
 */
class ProfileInitCoroutine(
    private val fragment: ProfileFragmentMoj,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = withContext(Dispatchers.Main) {
        // isCameraGranted simply takes the value of isSelfProfile.
        fragment.isCameraGranted = fragment.isSelfProfile
        if (fragment.isAdded) fragment.presenter.checkPreferenceAndDisplayNudge("onViewCreated", true)
    }
}

/** A signed-out user's own profile: the sign-up screen. */
class ShowLoginFragmentAction(private val fragment: ProfileFragmentMoj) : (FragmentActivity) -> Unit {
    override fun invoke(activity: FragmentActivity) {
        ShowSignUpScreenAction(LoginNavigationData(referrer = "profile"), fragment).invoke()
    }
}

/**
 * A creator who came from the creator hub's notification: the creator hub opens again with its
 * settings (trending page, creator hub, leaderboard time frame, analytics, first-use flow, sentry).
 */
class GaltaNoLaunchCoroutine(
    private val fragment: ProfileFragmentMoj,
    private val referrer: String,
    private val isTrendingPage: Boolean,
    private val isGaltaNoEnabled: Boolean,
    private val isLeaderboardTimeFrameEnabled: Boolean,
    private val isCreatorAnalyticsEnabled: Boolean,
    private val isFceFlowEnabled: Boolean,
    private val forceRedirectTo: String?,
    private val fromSentry: Boolean,
    completion: Continuation<*>?,
) : suspend (CoroutineScope, Context, Activity?) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, context: Context, activity: Activity?) {
        // The arguments are positional. The 0, the null and the two trailing false values are
        // fixed here; the rest come from the constructor.
        fragment.mGaltaNoNavigatorLazy.get().openCameraWithSettings(
            context, referrer, isTrendingPage, isGaltaNoEnabled, isLeaderboardTimeFrameEnabled,
            isCreatorAnalyticsEnabled, 0, forceRedirectTo, fromSentry, null, isFceFlowEnabled, false,
        )
    }
}

/** The creator's premium badge: a card of the creator ([creatorName], [creatorHandle], [creatorTitle]), marked when verified. */
class ShowActiveMojPremiumSheetCoroutine(
    private val fragment: ProfileFragmentMoj,
    private val badgeUrl: String,
    private val creatorName: String?,
    private val creatorHandle: String?,
    private val isVerified: Boolean,
    private val creatorTitle: String?,
    completion: Continuation<*>?,
) : suspend (CoroutineScope, Context, Activity?) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, context: Context, activity: Activity?) {
        val builder = MojAlertDialog.Builder(context)
        // A verified creator named "Name" gets "Name ✓". A null name with verification gives just
        // " ✓".
        builder.title = creatorName.orEmpty() + if (isVerified) " ✓" else ""
        // Null parts are dropped. Handle "abc" with no title gives "@abc", and with a title the
        // two appear on separate lines.
        builder.description = listOfNotNull(creatorHandle?.let { "@$it" }, creatorTitle).joinToString("\n")
        builder.positiveText = context.getString(R.string.okay)
        MojAlertDialog(builder).show()
    }
}

/** The blue account's label, once shown: a tap on it shows the creator's card, as the badge does. */
class UpdateBlueAccountCoroutine(
    private val fragment: ProfileFragmentMoj,
    completion: Continuation<*>?,
) : suspend (CoroutineScope, Context, Activity?) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, context: Context, activity: Activity?) {
        // Without binding2 or its label, no listener is attached.
        fragment.binding2?.tvBlueAccountInfo?.setOnClickListener(ProfileBadgeClickListener(fragment, 14))
    }
}
