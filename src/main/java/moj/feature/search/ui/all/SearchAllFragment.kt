/*
 * Hosts the all tab as a vertical stack: a horizontal strip of guide chips above a flexbox list of
 * results. The presenter, bound as ALL_RESULTS, pushes each result list into items and into the
 * controller. Picking a chip stores its position in guide, redraws the chips with that one
 * selected, and rebuilds the controller from the stored items without a new search. The controller
 * filters by guide while it builds, so the presenter's list itself is never narrowed.
 */
package moj.feature.search.ui.all

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.TypedEpoxyController
import com.google.android.flexbox.FlexboxLayoutManager
import moj.feature.search.R
import moj.feature.search.SearchActivity
import moj.feature.search.SearchPresenter
import moj.feature.search.SearchTab
import moj.feature.search.ui.all.epoxy.SearchResultGuideController
import search.SearchComponentType
import search.SearchItem
import search.SearchResultGuideVariant
import search.epoxy.PostEpoxyModelImpl
import search.epoxy.SearchAllHeaderEpoxyModelImpl
import search.epoxy.TagClickListener
import search.epoxy.TagPillEpoxyModel
import searchdata.SearchModels.SearchCursor
import javax.inject.Inject

/**
 * The search screen's all tab: the top tags that hold the query typed on the search tab, as pills (their
 * header's "see all" goes to the hashtags tab), and the posts that hold it. A tag opens its feed, a post the
 * player at that post. The guide chips above them (all, hashtags, posts) narrow the results to one kind.
 */
class SearchAllFragment : Hilt_SearchAllFragment() {
    @Inject
    lateinit var presenter: SearchPresenter

    val controller = AllController()

    /** The guide chips; the selected one's position (0 all, 1 hashtags, 2 posts) picks what [controller] shows. */
    val guides = listOf(R.string.search_all_title, R.string.search_hashtags_title, R.string.search_posts_title)
    var guide = 0
        private set
    /**
     * The last list from the presenter, kept so a chip change can redraw without searching again;
     * it stays empty until the first push.
     */
    private var items: List<SearchItem> = emptyList()
    /**
     * Only the clicked position is used; guide changes before the chips and rows are rebuilt,
     * since both read it.
     */
    val guideController: SearchResultGuideController = SearchResultGuideController(SearchResultGuideVariant(2)) { _, position ->
        guide = position
        showGuides()
        controller.setData(items)
    }

    private fun showGuides() {
        // Rebuilds the chip list from guides each time, marking only the one at guide as selected;
        // for example, guide 1 turns hashtags on and all and posts off.
        guideController.setData(guides.mapIndexed { i, title -> SearchCursor(getString(title), i == guide) })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        LinearLayout(inflater.context).apply {
            orientation = LinearLayout.VERTICAL
            addView(RecyclerView(inflater.context).apply {
                layoutManager = LinearLayoutManager(inflater.context, LinearLayoutManager.HORIZONTAL, false)
                adapter = guideController.adapter
            })
            addView(RecyclerView(inflater.context).apply {
                id = R.id.rv_epoxy_search
                // Flexbox lays rows side by side while they fit and wraps the rest to the next
                // line.
                layoutManager = FlexboxLayoutManager(inflater.context)
                adapter = controller.adapter
            }, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
            // The chips are drawn while the view is built, before any results arrive.
            showGuides()
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // items is stored before setData so that a later chip change rebuilds from this list.
        SearchTab(this) { this.items = it; controller.setData(it) }.bind(presenter, SearchComponentType.ALL_RESULTS)
    }

    inner class AllController : TypedEpoxyController<List<SearchItem>>() {
        override fun buildModels(items: List<SearchItem>) {
            // Guide 2 (posts) hides the tags and guide 1 (hashtags) hides the posts; guide 0 keeps
            // both.
            val tags = if (guide == 2) emptyList() else items.filterIsInstance<SearchItem.TagItem>()
            val posts = if (guide == 1) emptyList() else items.filterIsInstance<SearchItem.PostItem>()
            // A header is added only when its section has rows, so an empty section shows no
            // title.
            if (tags.isNotEmpty()) {
                val header = SearchAllHeaderEpoxyModelImpl()
                header.titleRes = R.string.search_hashtags_title
                header.onMoreClick = object : ev0.a_2<kotlin.Unit> {
                    override fun invoke(): kotlin.Unit? {
                        (activity as? SearchActivity)?.selectTab(SearchActivity.TAB_HASHTAGS)
                        return null
                    }
                }
                header.id("header", "tags")
                add(header)
            }
            for (tag in tags) {
                val pill = TagPillEpoxyModel()
                pill.item = tag
                pill.name = tag.data.tagName
                pill.onSelectClick = TagClickListener(presenter)
                // Ids carry a kind prefix, so a tag pill and a post with the same id string do not
                // collide.
                pill.id("pill", tag.data.id)
                add(pill)
            }
            if (posts.isNotEmpty()) {
                val header = SearchAllHeaderEpoxyModelImpl()
                header.titleRes = R.string.search_posts_title
                header.id("header", "posts")
                add(header)
            }
            for (post in posts) {
                val entity = post.data.post
                // The thumbnail and play count are set to empty strings; the caption falls back to
                // empty when the item has no inner post.
                val model = PostEpoxyModelImpl().setItem(post).setThumbnailUrl("")
                    .setCaption(entity?.caption.orEmpty()).setPlayCount("")
                    .setOnClick(object : ev0.l_2<SearchItem.PostItem, kotlin.Unit> {
                        override fun invoke(item: SearchItem.PostItem): kotlin.Unit? {
                            // Sends the tap through the presenter, which opens the player at this
                            // post.
                            presenter.onItemSelected(item)
                            return null
                        }
                    })
                // An author with no handle gets an empty string rather than a lone "@".
                model.authorHandle = post.data.user?.userHandle?.let { "@$it" }.orEmpty()
                model.id("post", post.data.postId)
                add(model)
            }
        }
    }
}
