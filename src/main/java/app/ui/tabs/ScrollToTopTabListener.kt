/*
 * Splits tab events: a newly picked tab goes to the subclass, a repeat tap is handled here, and
 * leaving a tab is ignored.
 */
package app.ui.tabs

import androidx.recyclerview.widget.RecyclerView
import app.tagfeed.TagFeedPagerAdapter
import com.google.android.material.tabs.TabLayout
import `in`.calvirio.sharechat.R

/** Tells [onTabChanged] of a picked tab; a tab picked again scrolls its page's list back to the top. */
abstract class ScrollToTopTabListener(private val adapter: TagFeedPagerAdapter) : TabLayout.OnTabSelectedListener {
    abstract fun onTabChanged(tab: TabLayout.Tab)

    override fun onTabSelected(tab: TabLayout.Tab) = onTabChanged(tab)

    override fun onTabUnselected(tab: TabLayout.Tab) {}

    override fun onTabReselected(tab: TabLayout.Tab) {
        // If any link is missing (no fragment at the position, no view yet, or no list with that
        // id), the reselect does nothing.
        adapter.getFragment(tab.position)?.view?.findViewById<RecyclerView>(R.id.recyclerView)?.scrollToPosition(0)
    }
}
