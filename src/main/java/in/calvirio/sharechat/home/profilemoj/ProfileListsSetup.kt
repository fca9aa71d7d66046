/*
 * Attaches a PlaylistAdapter for the given items to one of two horizontal lists: the second
 * recycler in the tab section when the presenter asks for lists there, otherwise the gifts
 * recycler of the other binding. The list that is not used is hidden. Its layout manager and
 * spacing are set only while fragment.isDeepLinkHandled is false, and that flag is then set, but
 * the adapter is replaced on every call.
 */
package `in`.calvirio.sharechat.home.profilemoj

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import app.favouritelist.PlaylistItem
import app.profile.ring.addHorizontalSpacing
import app.profile.ring.hideView
import app.profile.ring.showView
import favourites.adapter.PlaylistAdapter
import sharechat.library.cvo.ListType
import ui.helpers.FontLoader

/**
 * Shows the profile lists in one of the two list RecyclerViews, depending on the presenter.
 */
class ProfileListsSetup(
    private val fragment: ProfileFragmentMoj,
    private val items: List<PlaylistItem>,
    private val listType: ListType
) {
    suspend fun setup(context: Context) {
        // The font is loaded before any view is touched, so setup suspends here and both branches
        // share one typeface.
        val typeface = FontLoader.loadFont(context, `in`.calvirio.ads.adsdk.R.font.nunito_bold)

        if (fragment.presenter.shouldShowListsInTabSection()) {
            fragment.binding2?.recyclerGifts?.hideView()
            // If binding or recyclers is null, this block does not run and no adapter is set,
            // although recyclerGifts has already been hidden.
            fragment.binding?.recyclers?.secondRecycler?.apply {
                fragment.binding?.recyclers?.let { recycler ->
                    fragment.isMenuOpen = true
                    // The outer recycler container is shown only on tab 0, but the second recycler
                    // itself is shown on any tab.
                    if (fragment.currentTabIndex == 0) {
                        recycler.root.showView()
                    }
                    showView()

                    if(!fragment.isDeepLinkHandled) {
                        fragment.isDeepLinkHandled = true
                        // Orientation 0 means horizontal, not reversed.
                        this.layoutManager = LinearLayoutManager(context, 0, false)
                        addHorizontalSpacing(
                            context.resources.getDimension(`in`.calvirio.video.lite.R.dimen.size8),
                            false,
                            false
                        )
                    }
                    this.adapter = PlaylistAdapter(
                        typeface = typeface,
                        items = items,
                        listType = listType,
                        fragment = fragment
                    )
                }
            }
        } else {
            // When recyclerGifts is null, this branch only hides the tab-section container and
            // sets no adapter.
            fragment.binding?.recyclers?.root?.hideView()
            fragment.binding2?.recyclerGifts?.apply {
                showView()

                if (!fragment.isDeepLinkHandled) {
                    fragment.isDeepLinkHandled = true
                    this.layoutManager = LinearLayoutManager(context, 0, false)
                    addHorizontalSpacing(
                        context.resources.getDimension(`in`.calvirio.video.lite.R.dimen.size8),
                        false,
                        false
                    )
                }
                this.adapter = PlaylistAdapter(
                    typeface = typeface,
                    items = items,
                    listType = listType,
                    fragment = fragment
                )
            }
        }
    }
}
