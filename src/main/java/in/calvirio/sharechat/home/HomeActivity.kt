/*
 * Starts the app's home. Every onCreate fetches remote config through the app component. A fresh
 * start also begins a rating session, puts VideoHomeContainerFragment into home_container and
 * passes the launch link to the deep link handler. Links that arrive later come through
 * onNewIntent. Back is offered to a profile container page shown by the home container, and
 * otherwise finishes the activity.
 */
package `in`.calvirio.sharechat.home

import android.content.Intent
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import dagger.hilt.android.AndroidEntryPoint
import `in`.calvirio.sharechat.R
import `in`.calvirio.sharechat.home.videohomefeed.VideoHomeContainerFragment
import `in`.calvirio.sharechat.home.videohomefeed.videocontainer.VideoProfileContainerFragment
import `in`.calvirio.sharechat.videoplayer.VideoFeedType

/** The launcher: hosts the home feed in its container. */
@AndroidEntryPoint
class HomeActivity : Hilt_HomeActivity(), app.coroutines2.UpdateProgressCallback {

    /** A blocking update prompt's close button leaves the app. */
    override fun onCloseApp() = finishAffinity()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The app's start receives the remote config, before the feed asks it (the update prompt at its first page).
        ((application as `in`.calvirio.sharechat.FullApplication).componentManager.generatedComponent() as component.AppComponent)
            .configManagerProvider.get().fetchConfig(this)
        setContentView(R.layout.activity_home)
        // After a re-creation the fragment manager has put the feed back already.
        if (savedInstanceState == null) {
            `in`.calvirio.sharechat.appRating.data.AppRatingSessionManager(this).onSessionStarted()
            val feed = VideoHomeContainerFragment().apply {
                arguments = Bundle().apply {
                    putString("VIDEO_TYPE", VideoFeedType.VIDEO_FEED.type)
                    putString("REFERRER", "home")
                }
            }
            supportFragmentManager.beginTransaction()
                .replace(R.id.home_container, feed, VideoHomeContainerFragment::class.java.simpleName)
                .commitNow()
        }
        // Skipped after re-creation so the launch link is not handled a second time.
        if (savedInstanceState == null) openLink(intent)
        // Back goes first to the feed on screen (its profile page returns to the video), then leaves.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                val home = supportFragmentManager.findFragmentById(R.id.home_container) as? VideoHomeContainerFragment
                val feed = home?.getCurrentFragment() as? VideoProfileContainerFragment
                // A missing home container, a current page that is not a
                // VideoProfileContainerFragment, or onBackPressed returning false all finish the
                // activity.
                if (feed?.onBackPressed() != true) finish()
            }
        })
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        openLink(intent)
    }

    /** A link the app was opened with (see the manifest's intent filter) goes to the deep link handler. */
    private fun openLink(intent: Intent?) {
        // A null intent, or one without a data URI, is ignored.
        val uri = intent?.data ?: return
        val component = (application as `in`.calvirio.sharechat.FullApplication).componentManager.generatedComponent() as component.AppComponent
        component.deepLinkHandlerProvider.get().handleLink(this, uri)
    }
}
