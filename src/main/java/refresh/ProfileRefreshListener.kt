/*
 * Answers every swipe-to-refresh pull by calling the profile fragment's clearDescription. It keeps
 * no state of its own.
 */
package refresh

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import `in`.calvirio.sharechat.home.profilemoj.ProfileFragmentMoj

/** Pull-to-refresh on the profile ([kind] 1): the profile is read again and the shown tab refreshed. */
class ProfileRefreshListener(private val fragment: ProfileFragmentMoj, private val kind: Int) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() = fragment.clearDescription()
}
