/*
 * Builds a liked-feed privacy manager on the app's data store, gives it to a profile fragment, and
 * calls resolveLikeIcon several times on that one manager. The calls share the manager's stored
 * state, so their order matters. The dot shows on one's own unselected private tab only until the
 * tab has been selected once.
 */
package `in`.calvirio.sharechat.home.profilemoj

import app.profile.coroutines.LikedFeedPrivacyManager
import datastore.AppDataStore
import `in`.calvirio.sharechat.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import sharechat.library.cvo.LikedFeedPrivacy

/** The liked tab's icon on the profile: one's own tab carries a yellow dot until it is first opened. */
@RunWith(RobolectricTestRunner::class)
class LikedTabIconTest {

    @Test
    fun ownLikedTabShowsItsDotUntilOpenedOnce() = runBlocking {
        val manager = LikedFeedPrivacyManager(LikedFeedPrivacyManager.PreferenceManager(AppDataStore(RuntimeEnvironment.getApplication())))
        // The fragment's lazy field returns this same manager instance, the one the calls below
        // use.
        val fragment = ProfileFragmentMoj().apply { likedFeedPrivacyManagerLazy = dagger.Lazy { manager } }
        val markSeen = InitLauncher(fragment)

        // Another user's tab, and one's own while the privacy is not known, show no dot.
        assertEquals(R.drawable.profile_liked_deselected, manager.resolveLikeIcon(false, LikedFeedPrivacy.PRIVATE, false, markSeen))
        assertEquals(R.drawable.profile_liked_deselected, manager.resolveLikeIcon(false, LikedFeedPrivacy.UNKNOWN, true, markSeen))
        // This is one's own private tab, not selected and never opened, so it shows the dot.
        assertEquals(R.drawable.bg_yellow_dot, manager.resolveLikeIcon(false, LikedFeedPrivacy.PRIVATE, true, markSeen))
        // Selecting one's own tab gives the selected icon.
        assertEquals(R.drawable.profile_liked_selected, manager.resolveLikeIcon(true, LikedFeedPrivacy.PRIVATE, true, markSeen))
        // The same arguments that gave the dot above now give the plain icon, because the
        // selection came before this call.
        assertEquals(R.drawable.profile_liked_deselected, manager.resolveLikeIcon(false, LikedFeedPrivacy.PRIVATE, true, markSeen))
    }
}
