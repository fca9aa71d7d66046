package `in`.calvirio.sharechat.mojvideoplayer

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import app.models.BackgroundStyle
import app.mojvideoplayer.coroutines.PlayerStateSource
import `in`.calvirio.sharechat.home.HomeActivity
import sharechat.library.cvo.PostEntity

/**
 * A video feed opened on its own, outside the home: the player pages over a bottom gradient and a
 * bottom bar.
 */
class MojVideoPlayerActivity : AppCompatActivity(), PlayerStateSource {

    class Binding(val root: FrameLayout, val flBottomGradient: View, val bottomBar: View)

    /** Told when the feed has its first frame on screen. */
    class FeedReadyHandler {
        var isReady = false
            private set

        fun onFeedReady() {
            isReady = true
        }
    }

    lateinit var binding: Binding
    var backgroundStyle: BackgroundStyle = BackgroundStyle.SOLID
    private val feedReadyHandler = FeedReadyHandler()
    var currentPost: PostEntity? = null
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val root = FrameLayout(this)
        val gradient = View(this)
        val bottomBar = View(this)
        root.addView(gradient)
        root.addView(bottomBar)
        binding = Binding(root, gradient, bottomBar)
        setContentView(root)
    }

    override fun getPlayerState(): BackgroundStyle? = backgroundStyle

    /** The bottom bar covers the player's bottom edge. */
    override fun getCurrentPosition(): Int = binding.bottomBar.height

    fun getFeedReadyHandler(): FeedReadyHandler = feedReadyHandler

    fun setBottomBarVisibility(visibility: Int) {
        binding.bottomBar.visibility = visibility
    }

    fun refreshSystemUi() {
        window?.decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
    }

    /** Leaves for the home feed, saying where from. */
    fun openHome(referrer: String) {
        startActivity(Intent(this, HomeActivity::class.java).putExtra("REFERRER", referrer))
        finish()
    }

    /** The post on screen, whose audio and lens the bottom bar offers. */
    fun setAudioAndLens(post: PostEntity?) {
        currentPost = post
    }
}
