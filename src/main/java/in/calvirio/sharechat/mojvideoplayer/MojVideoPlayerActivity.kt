/*
 * Builds its layout in code: a feed container under a gradient view and a bottom-bar view, all
 * kept in binding. The first creation adds a VideoHomeContainerFragment for the video feed with
 * the intent's REFERRER. Feed code then reads and drives this activity through its public methods
 * and PlayerStateSource. generatedComponent lazily builds the activity's Hilt component.
 */
package `in`.calvirio.sharechat.mojvideoplayer

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import app.models.BackgroundStyle
import app.mojvideoplayer.coroutines.PlayerStateSource
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import `in`.calvirio.sharechat.R
import `in`.calvirio.sharechat.home.HomeActivity
import `in`.calvirio.sharechat.home.videohomefeed.VideoHomeContainerFragment
import `in`.calvirio.sharechat.videoplayer.VideoFeedType
import sharechat.library.cvo.PostEntity

/**
 * The video player tab, opened by the navigators' `openVideoPlayerTab`: the for-you feed (its container, as the home
 * hosts it) under a bottom gradient and a bottom bar. Its Hilt component is the one its feed's fragments come from.
 */
class MojVideoPlayerActivity : AppCompatActivity(), PlayerStateSource, GeneratedComponentManager<Any> {
    /**
     * Created on the first generatedComponent call, not at construction.
     */
    private val componentManager by lazy { ActivityComponentManager(this) }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    class Binding(val root: FrameLayout, val flBottomGradient: View, val bottomBar: View)

    /** Told when the feed has its first frame on screen. */
    class FeedReadyHandler {
        var isReady = false
            private set

        // This is one-way: nothing here sets isReady back to false.
        fun onFeedReady() {
            isReady = true
        }
    }

    /**
     * Set in onCreate; methods that read binding throw if called before then.
     */
    lateinit var binding: Binding
    var backgroundStyle: BackgroundStyle = BackgroundStyle.SOLID
    private val feedReadyHandler = FeedReadyHandler()
    var currentPost: PostEntity? = null
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val root = FrameLayout(this)
        // The home's container id: a fixed one, so that a re-created player finds its restored feed's container.
        val feed = FrameLayout(this).apply { id = R.id.home_container }
        val gradient = View(this)
        val bottomBar = View(this)
        root.addView(feed)
        root.addView(gradient)
        // Added last, so it draws above the feed and the gradient in the FrameLayout.
        root.addView(bottomBar)
        binding = Binding(root, gradient, bottomBar)
        setContentView(root)
        // On re-creation the fragment manager restores the feed itself, and adding another would
        // stack a second feed.
        if (savedInstanceState == null) {
            val home = VideoHomeContainerFragment().apply {
                arguments = Bundle().apply {
                    putString("VIDEO_TYPE", VideoFeedType.VIDEO_FEED.type)
                    putString("REFERRER", intent.getStringExtra("REFERRER"))
                }
            }
            // commitNow attaches the fragment before onCreate returns.
            supportFragmentManager.beginTransaction().replace(feed.id, home, VideoHomeContainerFragment::class.java.simpleName).commitNow()
        }
    }

    /**
     * Never null here; it is SOLID until a caller sets backgroundStyle.
     */
    override fun getPlayerState(): BackgroundStyle? = backgroundStyle

    /** The bottom bar covers the player's bottom edge. */
    override fun getCurrentPosition(): Int = binding.bottomBar.height

    fun getFeedReadyHandler(): FeedReadyHandler = feedReadyHandler

    fun setBottomBarVisibility(visibility: Int) {
        binding.bottomBar.visibility = visibility
    }

    fun refreshSystemUi() {
        // Assigns the flags rather than adding to them, so any system UI flags set earlier are
        // cleared.
        window?.decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
    }

    /** Leaves for the home feed, saying where from. */
    fun openHome(referrer: String) {
        startActivity(Intent(this, HomeActivity::class.java).putExtra("REFERRER", referrer))
        // Finishing removes the player, so going back from the home does not return to it.
        finish()
    }

    /** The post on screen, whose audio and lens the bottom bar offers. */
    fun setAudioAndLens(post: PostEntity?) {
        currentPost = post
    }
}
