/*
 * Builds and starts the app's navigation intents. Most screens are fragments hosted by
 * FragmentLauncherActivity: the opener fills a Bundle of arguments and puts the fragment class
 * name and that bundle into the intent. It adds the new-task flag when the context is not an
 * Activity, then starts the intent. Chat sharing and the followers list only record their latest
 * request. Sign-in also records its request, then shows a prompt or returns an intent. The nested
 * Navigator and Helper objects and the companion hold the openers that need no injected instance.
 */
package navigation2

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.fragment.app.FragmentManager
import app.browser2.ShareApp
import app.commerce.web.MojShopDataSource
import app.commerce.web.VcWebDataSource
import app.model.LoginNavigationData
import app.model.Referrer
import app.model.SourceReferrer
import `in`.calvirio.sharechat.videoplayer.VideoFeedType
import `in`.calvirio.sharechat.common.base.fragmentLauncher.FragmentLauncherActivity
import `in`.calvirio.androidcommon.sharechatbrowser.activity.InAppBrowserActivity
import javax.inject.Inject
import moj.feature.virtualgifting.ui.SVGDialogFragment
import `in`.calvirio.sharechat.videoplayer.musicfeed.fresh.MusicFeedFragment
import sharechat.library.cvo.FeedType

/**
 * Opens the app's screens. Sign-in is not here: a sign-in request is kept in [lastLoginRequest] and
 * opens the login prompt (a stand-in).
 */
class NavigationUtils @Inject constructor() : navigation.LoginNavigator {

    /**
     * Both launchNewLoginScreen and getLoginIntent overwrite it, so it holds only the latest
     * request. The request is kept even when no prompt is shown.
     */
    var lastLoginRequest: LoginNavigationData? = null
        private set

    /** Where the screens opened without a context of their own start from (the application); set by the component. */
    var context: Context? = null

    /** Goes back to the home screen's video feed. */
    fun openHomeScreen() {
        // Nothing happens while no context is set. Navigator here is the nested object below, not
        // the navigation2.Navigator class, and it adds the new-task flag for a context that is not
        // an Activity.
        context?.let { Navigator.openVideoPlayerTab(it, "tagFeed", "video", null) }
    }

    /** Sends the link [bundleName] (a [messageType] message) to the chat [users]. */
    fun openChatShare(context: Context?, bundleName: String?, messageType: String, users: List<String>) =
        shareMessageToUsers(context, bundleName, messageType, users)

    /** Opens [url] in the in-app browser, which stands for a custom tab. */
    fun openCustomTab(context: Context, url: String, appendToken: Boolean) = openUrl(context, url, appendToken)

    /** Opens a URL in the in-app browser. */
    override fun openUrl(context: Context, url: String, appendToken: Boolean) {
        val intent = InAppBrowserActivity.createIntent(context, url, ShareApp.MOJ, null)
        // Starting an activity from a context that is not an Activity needs the new-task flag,
        // otherwise the framework throws.
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    /** The gallery, picking a profile picture. */
    override fun getImagePickerIntent(context: Context, imageUrl: String, sourceTag: String, source: String): Intent =
        Intent(context, `in`.calvirio.sharechat.creation.gallery.GalleryActivity::class.java)
            .putExtra(`in`.calvirio.sharechat.creation.gallery.GalleryActivity.EXTRA_FOR_RESULT, true)
            .putExtra("PICK_IMAGE_TYPE_EXTRA", "IMAGE_PICK_PROFILE")
            .putExtra("PICK_IMAGE_URL_EXTRA", imageUrl)
            .putExtra("SOURCE_TAG", sourceTag)
            .putExtra("SOURCE", source)

    /** Opens the music feed: the posts made with the audio [audioId], from [referrer] and [sourceReferrer]. */
    fun openMusicFeed(context: Context, audioId: String, referrer: String, sourceReferrer: SourceReferrer) {
        // The fragment instance is built only to produce its arguments Bundle.
        // FragmentLauncherActivity gets the class name and that bundle.
        val fragment = MusicFeedFragment.Companion.newInstance(MusicFeedFragment.Companion, audioId, referrer,
            FeedType.MOJ_MUSIC_FEED_FRESH, null, sourceReferrer)
        val intent = Intent(context, FragmentLauncherActivity::class.java)
            .putExtra(FragmentLauncherActivity.EXTRA_FRAGMENT, MusicFeedFragment::class.java.name)
            .putExtra(FragmentLauncherActivity.EXTRA_ARGS, fragment.arguments)
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    /** Opens the feed of the tag [tagId] (named [tagName]), from [referrer]. */
    fun openTagFeed(context: Context, tagId: String, tagName: String, referrer: String) {
        // The tag id, name and referrer travel under these keys to the fragment named by TAG_FEED.
        val args = android.os.Bundle().apply {
            putString("ARG_TAG_ID", tagId)
            putString("ARG_TAG_NAME", tagName)
            putString("ARG_REFERRER", referrer)
        }
        val intent = Intent(context, FragmentLauncherActivity::class.java)
            .putExtra(FragmentLauncherActivity.EXTRA_FRAGMENT, TAG_FEED)
            .putExtra(FragmentLauncherActivity.EXTRA_ARGS, args)
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    /** The chat is not here: a link sent to [users]' chats is kept in [lastSharedMessage] and goes no further. */
    fun shareMessageToUsers(context: Context?, data: String?, messageType: String, users: List<String>) {
        // Each call replaces the previous triple, in the order users, message type, data. For
        // example, openChatShare(ctx, "b1", "LINK", listOf("u1")) stores ([u1], LINK, b1).
        lastSharedMessage = Triple(users, messageType, data)
    }

    /**
     * Only shareMessageToUsers writes it, and openChatShare reaches it through that method.
     */
    var lastSharedMessage: Triple<List<String>, String, String?>? = null
        private set

    /** Shows the login prompt over [supportFragmentManager]'s screen; the request is kept. */
    fun launchNewLoginScreen(supportFragmentManager: FragmentManager, loginData: LoginNavigationData, isBottomSheet: Boolean) {
        // The request is recorded before the state check, so it is kept even when no prompt
        // appears.
        lastLoginRequest = loginData
        // DialogFragment.show throws IllegalStateException once the state is saved, so the prompt
        // is skipped in that case.
        if (supportFragmentManager.isStateSaved) return
        val prompt = moj.feature.login.prompt.LoginPromptFragment()
        // Only the referrer reaches the prompt; the rest of loginData stays in lastLoginRequest.
        prompt.arguments = android.os.Bundle().apply { putString("REFERRER", loginData.referrer) }
        // The tag lets the dialog be found later through findFragmentByTag.
        prompt.show(supportFragmentManager, "LoginPromptFragment")
    }

    /** The sign-in screen, on its own (sign-in is not here: the screen shows nothing); the request is kept. */
    fun getLoginIntent(context: Context, data: LoginNavigationData): Intent {
        lastLoginRequest = data
        // The intent carries only the fragment class, and the caller starts it. The request itself
        // stays in lastLoginRequest.
        return Intent(context, FragmentLauncherActivity::class.java)
            .putExtra(FragmentLauncherActivity.EXTRA_FRAGMENT, moj.feature.login.LoginFragment::class.java.name)
    }

    /**
     * A singleton object; inside NavigationUtils its name hides the package-level Navigator class.
     */
    object Navigator {
        /**
         * Opens a React Native screen: [screenData] is the screen-open event as JSON text, [title]
         * the screen's title. [helper] is the React host helper, when one is set up.
         */
        fun openRnScreen(context: Context, helper: Any?, screenData: String, title: String) {
            // The activity is named by a string through setClassName, so it is resolved only when
            // started. If that class isn't registered, startActivity throws
            // ActivityNotFoundException.
            val intent = Intent()
                .setClassName(context, RN_ACTIVITY)
                .putExtra(EXTRA_SCREEN_DATA, screenData)
                .putExtra(EXTRA_TITLE, title)
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }

        /** Opens the video player tab (its for-you feed), over the screens above it. */
        fun openVideoPlayerTab(context: Context, referrer: String, tab: String, extras: android.os.Bundle?) {
            // CLEAR_TOP with SINGLE_TOP finishes the activities above an existing player and hands
            // that player this intent through onNewIntent, instead of creating another one.
            val intent = Intent(context, `in`.calvirio.sharechat.mojvideoplayer.MojVideoPlayerActivity::class.java)
                .putExtra("REFERRER", referrer)
                .putExtra("TAB", tab)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            // The extras are added after REFERRER and TAB, so an extras bundle with either key
            // overrides them.
            extras?.let { intent.putExtras(it) }
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }

        fun openShop(context: Context, dataSource: MojShopDataSource) {
            // Opens the shop through a new NavigationUtils, which means the in-app browser.
            // openVcWebView below uses the separate web screen of openWebView instead.
            NavigationUtils().openUrl(context, dataSource.url, true)
        }

        fun openVcWebView(context: Context, dataSource: VcWebDataSource) {
            openWebView(context, dataSource.url)
        }
    }

    /** Opens the video screens. */
    object Helper {
        /**
         * Opens the video feed [videoFeedType] at the post [postId] (page [startPosition]), from [referrer]; the
         * audio feeds page the posts of [audioId]. The arguments not named are the feed's other openings; [mask]
         * and [mask2] mark those left at their defaults.
         */
        @JvmStatic
        fun openVideoPosts(
            helper: Helper, context: Context, postId: String?, referrer: String, videoFeedType: VideoFeedType,
            startPosition: Int, authorId: String?, a8: Any?, a9: Any?, b10: Boolean, a11: Any?, audioId: String?,
            source: String?, a14: Any?, musicAudioId: String?, component: String?, pageName: String?,
            sourceReferrer: SourceReferrer?, a19: Any?, clickedPosition: Int, a21: Any?, b22: Boolean,
            cameraCtaContainer: String?, a24: Any?, b25: Boolean, a26: Any?, a27: Any?, a28: Any?, a29: Any?, a30: Any?,
            b31: Boolean, a32: Any?, mask: Int, mask2: Int,
        ) {
            // AUDIO_ID takes audioId, else musicAudioId. For example, audioId null and
            // musicAudioId "a7" gives "a7"; when both are set, audioId wins; when both are null,
            // null is stored.
            val args = android.os.Bundle().apply {
                putString("VIDEO_TYPE", videoFeedType.type)
                putString("REFERRER", referrer)
                putString("POST_ID", postId)
                putInt("START_POSITION", startPosition)
                putString("AUDIO_ID", audioId ?: musicAudioId)
                putString("PAGE_NAME", pageName)
                putString("ARG_CAMERA_CTA_CONTAINER", cameraCtaContainer)
            }
            // The player fragment is named by a string, so renaming its class won't be caught at
            // compile time.
            val intent = Intent(context, FragmentLauncherActivity::class.java)
                .putExtra(FragmentLauncherActivity.EXTRA_FRAGMENT, "in.calvirio.sharechat.videoplayer.VideoPlayerFragment")
                .putExtra(FragmentLauncherActivity.EXTRA_ARGS, args)
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    /**
     * Companion members are reached through the class name, without an injected instance.
     */
    companion object {
        /**
         * Navigator.openRnScreen passes this class name to setClassName. The two EXTRA keys below
         * carry that screen's data and title.
         */
        const val RN_ACTIVITY = "moj.library.react.core.RnActivity"
        const val TAG_FEED = "in.calvirio.sharechat.feed.tagmoj.MojTagFragment"
        const val EXTRA_SCREEN_DATA = "screen_data"
        const val EXTRA_TITLE = "title"

        /** The helper that opens the video screens; the first argument of its openers. */
        @JvmField
        val helper: Helper = Helper

        /** Opens the signed-in user's edit-profile screen, from [sourceReferrer]. */
        fun openEditProfile(context: Context, sourceReferrer: SourceReferrer?) {
            // The factory builds the edit-profile intent and passes sourceReferrer through; the
            // other arguments are fixed for every call.
            val factory = `in`.calvirio.sharechat.settings.accounts.MojEditProfileActivity.Factory
            val intent = `in`.calvirio.sharechat.settings.accounts.MojEditProfileActivity.Factory.`createIntent$default`(
                factory, context, false, sourceReferrer, "NONE", 4)
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }

        /** Opens [url] in the app's web screen. */
        fun openWebView(context: Context, url: String) {
            // This is a separate web screen from the in-app browser that openUrl uses; the same
            // new-task rule applies.
            val intent = `in`.calvirio.sharechat.web.WebViewActivity.createIntent(context, url)
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }

        /** Opens the lens page of [lensId], met on the post [postId], from [referrer]. */
        fun openSnapLens(context: Context, lensId: String, postId: String?, lensName: String?, referrer: Referrer) {
            // The Referrer is split in two: its currentScreen goes under REFERRER and its
            // component under LENS_ORIGIN.
            val args = android.os.Bundle().apply {
                putString("LENS_ID", lensId)
                putString("LENS_NAME", lensName)
                putString("POST_ID", postId)
                putString("REFERRER", referrer.currentScreen)
                putString("LENS_ORIGIN", referrer.component)
            }
            val intent = Intent(context, FragmentLauncherActivity::class.java)
                .putExtra(FragmentLauncherActivity.EXTRA_FRAGMENT, "in.calvirio.sharechat.feed.lensmoj.MojLensFragment")
                .putExtra(FragmentLauncherActivity.EXTRA_ARGS, args)
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }

        /** Opens the followers of the profile [userName] ([isLifetime]: since it began), from [referrer]; the list is not part of this app, so the request is kept. */
        fun openFollowers(context: Context, screen: String, userName: String?, referrer: String, isLifetime: Boolean) {
            // listOfNotNull can drop only userName, since the other two can't be null. For
            // example, screen "profile", userName null and referrer "feed" give "profile/feed";
            // with userName "u1" the result is "profile/u1/feed".
            lastFollowersRequest = listOfNotNull(screen, userName, referrer).joinToString("/")
        }

        /**
         * Each openFollowers call overwrites it, so only the latest request is held.
         */
        var lastFollowersRequest: String? = null
            private set

        /** Opens the profile of [userId] on its own screen, from [referrer]: one's own when [userId] is signed in. */
        fun openProfile(context: Context, userId: String, referrer: String) {
            // Both casts fail with ClassCastException unless the application context is
            // FullApplication and its component is AppComponent.
            val component = (context.applicationContext as `in`.calvirio.sharechat.FullApplication).generatedComponent() as component.AppComponent
            // With nobody signed in the right side is null, so isSelf is false for any userId.
            val isSelf = userId == component.authManagerProvider.get().getUserOrNull()?.userId
            val args = `in`.calvirio.sharechat.home.profilemoj.ProfileFragmentMoj.newArguments(0, userId, referrer, isSelfProfile = isSelf)
            val intent = Intent(context, FragmentLauncherActivity::class.java)
                .putExtra(FragmentLauncherActivity.EXTRA_FRAGMENT, `in`.calvirio.sharechat.home.profilemoj.ProfileFragmentMoj::class.java.name)
                .putExtra(FragmentLauncherActivity.EXTRA_ARGS, args)
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }

        /** A React Native screen [screenName] at [path], titled [title], from [referrer], with the session [session]. */
        fun openRnScreen(context: Context, session: Any?, referrer: String, screenName: String, path: String, title: String) {
            // Packs screen, path and referrer into one JSON object string, for example with screen
            // "s1", path "/p" and referrer "r".
            val screenData = org.json.JSONObject().put("screen", screenName).put("path", path).put("referrer", referrer).toString()
            // Navigator here is the nested object, and its openRnScreen takes the built text as
            // the screen data.
            Navigator.openRnScreen(context, session, screenData, title)
        }

        /** Shows the gift tray unless the state is already saved. */
        @JvmStatic
        fun showSvgDialog(fragmentManager: FragmentManager, dialog: SVGDialogFragment) {
            // When the state is already saved, the dialog is silently not shown, because show
            // would throw.
            if (!fragmentManager.isStateSaved) dialog.show(fragmentManager, "SVGDialogFragment")
        }
    }
}
