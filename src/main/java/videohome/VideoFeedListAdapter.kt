/*
 * Pages through the given bundles with one VideoProfileContainerFragment each, keeps a map from
 * position to fragment for live pages, and tells the listener when the primary page changes.
 */
package videohome

import android.os.Bundle
import android.util.SparseArray
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import app.ui.callbacks.PageSelectListener
import `in`.calvirio.sharechat.home.videohomefeed.videocontainer.VideoProfileContainerFragment

/**
 * The home's feeds side by side in a pager, one container per bundle; the listener hears each
 * time another feed becomes the one on screen.
 */
class VideoFeedListAdapter(
    fragmentManager: FragmentManager,
    val bundles: ArrayList<Bundle>,
    private val listener: PageSelectListener,
) : FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_SET_USER_VISIBLE_HINT) {

    /**
     * Holds fragments from instantiateItem until destroyItem, so getRegisteredFragment returns
     * null for pages that have not been built or have been dropped.
     */
    private val registered = SparseArray<Fragment>()
    /**
     * -1 matches no page, so the first setPrimaryItem always notifies.
     */
    private var primaryPosition = -1

    override fun getCount(): Int = bundles.size

    override fun getItem(position: Int): Fragment =
        VideoProfileContainerFragment().apply { arguments = bundles[position] }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // super may hand back a fragment it already holds instead of calling getItem, so the map
        // is filled here.
        val fragment = super.instantiateItem(container, position) as Fragment
        registered.put(position, fragment)
        return fragment
    }

    override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
        registered.remove(position)
        super.destroyItem(container, position, item)
    }

    override fun setPrimaryItem(container: ViewGroup, position: Int, item: Any) {
        super.setPrimaryItem(container, position, item)
        // ViewPager calls this repeatedly for the same page; the check notifies only on a change.
        if (position != primaryPosition) {
            primaryPosition = position
            listener.onFeedTabSelected(position)
        }
    }

    fun getRegisteredFragment(position: Int): Fragment? = registered.get(position)
}
