/*
 * Supplies one fragment per entry of tabs to a ViewPager: post grids for the user, the factories'
 * fragments for the rest. It keeps instantiated fragments by position until the pager destroys
 * them, so callers can reach live tabs; changing tabs or user notifies the pager, and a refresh
 * sends the new user to each live grid.
 */
package profilepager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import app.model.SourceReferrer
import `in`.calvirio.sharechat.feed.profilepostmoj.ProfilePostFragmentMoj
import sharechat.library.cvo.LikedFeedPrivacy

/**
 * The profile's tabs: the user's posts, the posts they liked, creator insights and saved
 * products, in the order of [tabs]. The posts and liked tabs are grids of the profile's user.
 */
@Suppress("DEPRECATION")
class ProfilePagerAdapter(
    fragmentManager: FragmentManager,
    private var userId: String,
    private var likedFeedPrivacy: LikedFeedPrivacy,
    private val creatorInsightsFactory: () -> Fragment,
    private val savedProductsFactory: () -> Fragment,
    private val referrer: SourceReferrer,
) : FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /** A tab and the name a link selects it by. */
    enum class Tab(val stringValue: String) {
        POST("post"),
        LIKED_POST("likedPost"),
        CREATOR_ANALYTICS("creatorAnalytics"),
        SHOP("shop"),
    }

    var tabs: List<Tab> = listOf(Tab.POST)
        set(value) {
            field = value
            // Notifying at once keeps the pager's count in step with the list.
            notifyDataSetChanged()
        }

    /**
     * Filled as the pager instantiates and emptied as it destroys, so it holds only live
     * fragments.
     */
    private val created = HashMap<Int, Fragment>()
    private var followPromptEligible = false
    private var popularCreator = false

    override fun getCount(): Int = tabs.size

    override fun getItem(position: Int): Fragment = when (tabs[position]) {
        Tab.POST -> ProfilePostFragmentMoj.newInstance(userId, liked = false, referrer = referrer)
        Tab.LIKED_POST -> ProfilePostFragmentMoj.newInstance(userId, liked = true, referrer = referrer)
        Tab.CREATOR_ANALYTICS -> creatorInsightsFactory()
        Tab.SHOP -> savedProductsFactory()
    }

    override fun instantiateItem(container: android.view.ViewGroup, position: Int): Any =
        super.instantiateItem(container, position).also { created[position] = it as Fragment }

    override fun destroyItem(container: android.view.ViewGroup, position: Int, item: Any) {
        created.remove(position)
        super.destroyItem(container, position, item)
    }

    /** The fragment of the tab at [position], once the pager has made it. */
    fun getFragment(position: Int): Fragment? = created[position]

    /** The user the tabs show changed, or what is known of them did. */
    fun updateProfile(userId: String, isFollowPromptEligible: Boolean, isPopular: Boolean, likedFeedPrivacy: LikedFeedPrivacy) {
        followPromptEligible = isFollowPromptEligible
        popularCreator = isPopular
        this.likedFeedPrivacy = likedFeedPrivacy
        // Only a different user reloads, starting at position 0; the stored flags and privacy
        // don't reload by themselves.
        if (userId != this.userId) loadTabs(userId, true, 0, null)
    }

    /** Shows [userId]'s tabs; with [refresh] the grids made so far load again, from [position]'s. */
    fun loadTabs(userId: String, refresh: Boolean, position: Int, referrerPostId: String?) {
        this.userId = userId
        if (refresh) {
            // The fragment at position goes first, the rest by key: with keys 0, 1, 2 and position
            // 2, the order is 2, 0, 1. Tabs that are not post grids are skipped.
            created.entries.sortedBy { if (it.key == position) -1 else it.key }.forEach { (_, fragment) ->
                (fragment as? ProfilePostFragmentMoj)?.showUser(userId)
            }
        }
        notifyDataSetChanged()
    }
}
