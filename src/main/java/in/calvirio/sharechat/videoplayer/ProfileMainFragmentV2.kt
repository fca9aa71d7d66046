package `in`.calvirio.sharechat.videoplayer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.model.Referrer
import app.profile.coroutines.ProfileSetupAction

/**
 * The author's profile page beside a video. It shows the author of the post on screen, which its
 * container hands it through [showAuthor]; [profileFragment] is the full profile, when one is
 * placed inside.
 */
class ProfileMainFragmentV2 : Fragment() {

    /** A full profile screen that can sit inside this page. */
    abstract class ProfilePage : Fragment() {
        var profileSetupAction: ProfileSetupAction? = null
        val isCreated: Boolean get() = view != null
        abstract fun onRefresh()
        abstract fun onProfileShown()
        abstract fun onProfileHidden()
        abstract fun onBackPressed(): Boolean
    }

    var profileUserId: String? = null
        private set
    var profileFragment: ProfilePage? = null
    val profileSource: String? get() = arguments?.getString("PROFILE_OPEN_REFERRER")
    val screenInfo: Referrer get() = Referrer(currentScreen = "ProfileMainFragmentV2", previousScreen = profileSource)

    private var nameView: TextView? = null
    private var authorName: String? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(inflater.context).also {
            nameView = it
            it.text = authorName
        }

    override fun onDestroyView() {
        super.onDestroyView()
        nameView = null
    }

    /** The author whose profile this page shows. */
    fun showAuthor(userId: String?, name: String?) {
        profileUserId = userId
        authorName = name
        nameView?.text = name
    }
}
