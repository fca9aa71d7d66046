/*
 * Puts a fresh posts fragment into the given container, with its list id under the same key
 * openListDetails uses.
 */
package navigation

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import app.model.Referrer
import `in`.calvirio.sharechat.favourites.FavouritesPostsFragment

/** The favourites screen's navigator: a tab shows the posts of its list in the screen's container (the posts screen keeps no referrer). */
class FavouritesNavigator {
    fun showTab(containerId: Int, fragmentManager: FragmentManager, listId: String, referrer: Referrer) {
        val fragment = FavouritesPostsFragment().apply { arguments = bundleOf("key_list_id" to listId) }
        // Replaces any fragment already in the container at once, and won't throw if the state is
        // already saved.
        fragmentManager.beginTransaction().replace(containerId, fragment).commitNowAllowingStateLoss()
    }
}
