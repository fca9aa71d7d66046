/*
 * Implementers receive a tab's screen name, or a pager position as an int.
 */
package tabs

/** The profile's tabs: select one by its name, refresh them, follow the pager. */
interface ProfileTabListener {
    fun showLink(screenName: String)
    fun refreshTabs()
    fun onPageScrolled(position: Int)
}
