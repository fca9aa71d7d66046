/*
 * Hosts a full profile page in a FrameLayout and swaps that page as the author or the signed-in
 * user changes. showAuthor stores the author and calls placeProfile. placeProfile also runs on
 * each sign-in state emission while the fragment is started. placeProfile replaces the child only
 * when none is placed, or when the placed page's self-profile flag differs from whether the author
 * is now the signed-in user.
 */
package `in`.calvirio.sharechat.videoplayer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import app.model.Referrer
import app.profile.coroutines.ProfileSetupAction
import component.AppComponent
import fragmentutils.fragmentScope
import `in`.calvirio.sharechat.FullApplication
import `in`.calvirio.sharechat.R
import `in`.calvirio.sharechat.home.profilemoj.ProfileFragmentMoj

/**
 * The author's profile page beside a video. It shows the author of the post on screen, which its
 * container hands it through [showAuthor]; [profileFragment] is the full profile placed inside,
 * which loads that author when its container gives it a [ProfileSetupAction].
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

    var authorName: String? = null
        private set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context).apply { id = R.id.profile_page_container }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A page still held by the child fragment manager is picked up again here, so placeProfile
        // keeps it instead of building a new one.
        profileFragment = childFragmentManager.findFragmentById(R.id.profile_page_container) as? ProfilePage
        // A sign-in can make the author shown the signed-in user (placed while started: a sign-in over a stopped home, once it is back).
        fragmentScope(this).launchOnStart { authManager.loginStateListener.collect { placeProfile() } }
    }

    /**
     * Each access resolves the manager through the application's component. requireActivity throws
     * when the fragment is detached.
     */
    private val authManager get() = ((requireActivity().application as FullApplication).generatedComponent() as AppComponent).authManagerProvider.get()

    /**
     * Once the author is known, the full profile is placed inside, loading that author: one's own
     * profile when the author is the signed-in user (placed again when that changes).
     */
    private fun placeProfile() {
        // With no author yet, or no view yet, nothing is placed; such a call only leaves the
        // stored author for the next placeProfile, for example one from the sign-in collector.
        val userId = profileUserId ?: return
        if (view == null) return
        val isSelf = userId == authManager.getUserOrNull()?.userId
        // Example: author "42" with signed-in user "42" gives isSelf true. A placed page whose
        // ARG_IS_SELF_PROFILE is already true is kept.
        if (profileFragment != null && profileFragment?.arguments?.getBoolean("ARG_IS_SELF_PROFILE") == isSelf) return
        val page = ProfileFragmentMoj().apply {
            // When the page has no PROFILE_OPEN_REFERRER argument, the source falls back to
            // "videoFeed".
            arguments = ProfileFragmentMoj.newArguments(0, userId, profileSource ?: "videoFeed", isSelfProfile = isSelf,
                profileOpenReferrer = profileSource)
        }
        // commitNow applies the swap synchronously, so the page is in place before profileFragment
        // is set.
        childFragmentManager.beginTransaction().replace(R.id.profile_page_container, page).commitNow()
        profileFragment = page
    }

    override fun onDestroyView() {
        // The child page goes with the view. Dropping the reference here makes the next
        // onViewCreated look it up again.
        profileFragment = null
        super.onDestroyView()
    }

    /** The author whose profile this page shows. */
    fun showAuthor(userId: String?, name: String?) {
        profileUserId = userId
        authorName = name
        placeProfile()
    }
}
