/*
 * Holds the small callable objects the profile screen hands to its coroutine and click plumbing.
 * Each captures the fragment plus a few values and, when invoked, opens the camera, an app or web
 * card, another profile, the follow flow, or the profile viewers dialog. The suspend actions take
 * a scope, and most also take the context and activity to act on, supplied by whoever invokes
 * them. A composable for the liked tab tooltip sits alongside them.
 */
package `in`.calvirio.sharechat.home.profilemoj

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.text.AnnotatedString
import app.camera.params.CameraNavigateParam
import app.webcard.WebAction
import com.google.android.material.tabs.TabLayout
import navigation2.NavigationUtils
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import app.onboarding.model.ProfileViewersEntryData
import sharechat.library.cvo.WebCardObject

/** The camera, opened with [param] once the profile is resumed. */
class CameraNavigationCoroutine(
    private val fragment: ProfileFragmentMoj,
    private val param: CameraNavigateParam,
) : suspend (CoroutineScope, Context, Activity?) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, context: Context, activity: Activity?) {
        // The navigator comes from a DoubleCheck lazy, so it is built on the first camera open and
        // reused afterwards.
        fragment.cameraNavigatorLazy.get().openCamera(context, param)
    }
}

/** A badge's or card's link [link]: the app of [packageName] when it is installed, else the link itself. */
class ItemClickedCoroutine(
    private val link: String,
    private val fragment: ProfileFragmentMoj,
    private val packageName: String?,
    completion: Continuation<*>?,
) : suspend (CoroutineScope, Context, Activity?) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, context: Context, activity: Activity?) {
        // getLaunchIntentForPackage returns null when the package is not installed or has no
        // launcher entry. So a null or uninstalled package name falls through to a web card
        // carrying the link.
        val app = packageName?.let { context.packageManager.getLaunchIntentForPackage(it) }
        if (app != null) {
            context.startActivity(app)
        } else {
            WebAction(context, ProfileFragmentMoj.MY_PROFILE_PAGE).handleAction(WebCardObject(url = link))
        }
    }
}

/** The profile of [userId], opened on its own screen from [source] and [referrer]. */
class OpenLinkAction(
    private val userId: String,
    private val source: String?,
    private val referrer: String?,
    private val fragment: ProfileFragmentMoj,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A detached fragment has no context, so the action is dropped.
        val context = fragment.context ?: return
        // The referrer wins over the source, and MY_PROFILE_PAGE is the last fallback. For
        // example, referrer null and source "feed" open the profile with "feed".
        NavigationUtils.openProfile(context, userId, referrer ?: source ?: ProfileFragmentMoj.MY_PROFILE_PAGE)
    }
}

/** The toolbar's follow label: follows this profile. */
class FollowHeaderClickAction(private val fragment: ProfileFragmentMoj) : (View) -> Unit {
    override fun invoke(view: View) = fragment.onFollowRequested()
}

/** The header's button on another user's profile: follows it (a user blocked by this one is offered unblock and follow). */
class ProfileFragmentHideSheetClickListener(private val fragment: ProfileFragmentMoj) : (View) -> Unit {
    // The presenter offers unblock-and-follow to a user this one blocked.
    override fun invoke(view: View) = fragment.onFollowRequested()
}

/** The profile viewers entry: the creator hub's viewers of one's profile, with the count the entry shows. */
class ProfileViewersEntryCoroutine(
    private val fragment: ProfileFragmentMoj,
    completion: Continuation<*>?,
) : suspend (CoroutineScope, Context, Activity?) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, context: Context, activity: Activity?) {
        val entry = fragment.cheersBinding ?: return
        // The count is parsed back from the entry's own text. Text that is not a plain integer,
        // such as "1.2K", becomes 0.
        val data = ProfileViewersEntryData(entry.textCheers.text?.toString(), entry.textCheersCount.text.toString().toIntOrNull() ?: 0)
        fragment.getProfileHeaderViewModel().showAnalyticsDialog(fragment.childFragmentManager, data, fragment.isSelfProfile)
    }
}

/** The tooltip over the liked tab ([tab]) of [userHandle]'s profile; it takes its view ([view]) off after a while. */
@Composable
internal fun ProfileFragmentTooltipContent(tab: TabLayout.TabView, fragment: ProfileFragmentMoj, userHandle: String?, view: ComposeView) {
    Text(AnnotatedString(fragment.getString(`in`.calvirio.sharechat.R.string.liked_videos_tooltip, userHandle.orEmpty())))
    // After 3000 ms the view removes itself from its parent; if it was already removed, the parent
    // is null and nothing happens.
    view.postDelayed({ (view.parent as? ViewGroup)?.removeView(view) }, 3000L)
}
