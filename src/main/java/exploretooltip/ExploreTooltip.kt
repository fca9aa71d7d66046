/*
 * Sets the view model's tooltip flag when the feed position equals the tooltip page, 3. Any other
 * position leaves the flag as it is.
 */
package exploretooltip

import `in`.calvirio.sharechat.home.videohomefeed.SharedHomeViewModel

/** Pages after which the explore tooltip shows, once. */
const val EXPLORE_TOOLTIP_PAGE = 3

/** Shows the explore tooltip when the feed reaches its page. */
suspend fun exploreTooltipCoroutine(viewModel: SharedHomeViewModel, position: Int) {
    if (position == EXPLORE_TOOLTIP_PAGE) viewModel.showExploreTooltip.value = true
}
