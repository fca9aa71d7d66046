/*
 * The factories are keyed by page position and set the page count. created tracks the fragments
 * the pager has in place, filled on instantiate and emptied on destroy, so getFragment returns
 * only live pages. Only the current page is resumed; the others stay at most started.
 */
package app.ui.widgets2

import android.util.SparseArray
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

/**
 * A pager over fragments made on demand by position, each page also known by a tab name.
 */
class ConversationPagerAdapter(
    fragmentManager: FragmentManager,
    private val fragmentFactories: SparseArray<() -> Fragment>,
    val tabIndexByName: Map<String, Int>,
) : FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private val created = SparseArray<Fragment>()

    class Builder {
        val fragmentFactories = SparseArray<() -> Fragment>()
        val tabIndexByName = mutableMapOf<String, Int>()
    }

    override fun getCount(): Int = fragmentFactories.size()

    /** The page's fragment: the one in place, else a new one from its factory. */
    override fun getItem(position: Int): Fragment =
        created.get(position) ?: fragmentFactories.valueAt(fragmentFactories.indexOfKey(position)).invoke()

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // The base may hand back a fragment restored from saved state rather than a new one from
        // getItem, so the returned fragment is the one recorded.
        val fragment = super.instantiateItem(container, position) as Fragment
        created.put(position, fragment)
        return fragment
    }

    override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
        created.remove(position)
        super.destroyItem(container, position, item)
    }

    /** The page's fragment if it is in place, else null. */
    fun getFragment(position: Int): Fragment? = created.get(position)
}
