/*
 * Shows one home feed at a time in fl_home_container, with no view pager. Selecting a position
 * hides the current feed and shows the one chosen. The chosen feed is reused if it is still alive
 * or can be found by its "feed_<position>" tag; otherwise it is created from its bundle. Every
 * change goes through one fragment transaction, and the listener is told afterwards.
 */
package app.home.videofeed

import android.os.Bundle
import android.util.SparseArray
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.ui.callbacks.PageSelectListener
import `in`.calvirio.sharechat.R
import `in`.calvirio.sharechat.home.videohomefeed.videocontainer.VideoProfileContainerFragment
import java.lang.ref.WeakReference

/**
 * The home's feeds without a pager: one feed shows in the home container at a time, the others
 * kept hidden; each is made from its bundle the first time it is selected.
 */
class ProfilePagerAdapter(
    private val fragmentManager: FragmentManager,
    val bundles: ArrayList<Bundle>,
    private val listener: PageSelectListener,
) {
    /**
     * References are weak, so the fragment manager alone keeps the fragments alive, and a cleared
     * reference falls back to the tag lookup.
     */
    val fragments = SparseArray<WeakReference<Fragment>>()
    /**
     * -1 means no feed has been shown yet.
     */
    var currentItem: Int = -1
        private set

    fun setCurrentItem(position: Int) {
        // Positions outside bundles, or the feed already shown, are ignored, and no listener call
        // is made.
        if (position < 0 || position > bundles.lastIndex || position == currentItem) return
        val transaction = fragmentManager.beginTransaction()
        fragments.get(currentItem)?.get()?.let { transaction.hide(it) }
        // On the first selection, every "feed_" fragment the manager already holds is hidden, so
        // feeds restored by the system do not stay visible next to the chosen one.
        if (currentItem == -1) fragmentManager.fragments.filter { it.tag?.startsWith("feed_") == true }.forEach { transaction.hide(it) }
        val existing = fragments.get(position)?.get()
            ?: fragmentManager.findFragmentByTag("feed_$position")
        if (existing != null) {
            fragments.put(position, WeakReference(existing))
            transaction.show(existing)
        } else {
            val fragment = VideoProfileContainerFragment().apply { arguments = bundles[position] }
            fragments.put(position, WeakReference(fragment))
            transaction.add(R.id.fl_home_container, fragment, "feed_$position")
        }
        // Allows the commit even after state has been saved, so a selection is never refused then.
        transaction.commitAllowingStateLoss()
        // Set after the commit, so the next call hides this feed.
        currentItem = position
        listener.onFeedTabSelected(position)
    }
}
