/*
 * Hosts the hashtags tab: a plain RecyclerView whose adapter is the TagsController's. When the
 * view is created, it is bound to the injected SearchPresenter set to TAG_RESULTS. Each list the
 * presenter pushes replaces the controller's data, which rebuilds one model per tag row. Taps and
 * delete icons are routed back to the presenter.
 */
package moj.feature.search.tags

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.TypedEpoxyController
import moj.feature.search.R
import moj.feature.search.SearchPresenter
import moj.feature.search.SearchTab
import search.SearchComponentType
import search.SearchItem
import search.epoxy.StreamEndAction
import search.epoxy.TagClickListener
import search.epoxy.TagEpoxyModel
import search.presenter.SearchView2
import javax.inject.Inject

/**
 * The search screen's hashtags tab: the tags that hold the query typed on the search tab (the tags opened
 * before, with a delete icon, and the top tags before anything is typed). A tag opens its feed.
 */
class SearchTagFragment : Hilt_SearchTagFragment<SearchView2>() {
    @Inject
    lateinit var presenter: SearchPresenter

    /**
     * A val, so it stays the same controller when the view is created again; each new RecyclerView
     * takes its adapter.
     */
    val controller = TagsController()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(inflater.context).apply {
            id = R.id.rv_list
            layoutManager = LinearLayoutManager(inflater.context)
            adapter = controller.adapter
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound in onViewCreated because SearchTab reads viewLifecycleOwner, which exists only
        // once the view does.
        SearchTab(this, controller::setData).bind(presenter, SearchComponentType.TAG_RESULTS)
    }

    /** A row for each tag; the tags opened before are in the small form with a delete icon. */
    inner class TagsController : TypedEpoxyController<List<SearchItem>>() {
        override fun buildModels(items: List<SearchItem>) {
            // Only tag rows are drawn; other kinds of item in the list are skipped.
            for (item in items.filterIsInstance<SearchItem.TagItem>()) {
                val recent = item.componentType == SearchComponentType.RECENT_TAGS
                // Recent tags get the delete icon, the minimal form and the small logo together;
                // result tags get none of them.
                val model = TagEpoxyModel().setItem(item).setName(item.data.tagName).setPlayCount(item.data.viewCount)
                    .setShowDelete(recent).setMinimalUi(recent).setShowSmallLogo(recent)
                    .setOnTagClick(TagClickListener(presenter)).setOnDeleteClick(StreamEndAction(presenter))
                // The id includes the component type, so a tag shown both as recent and as a
                // result gets two distinct ids.
                model.id("tag", item.componentType.componentName, item.data.id)
                add(model)
            }
        }
    }
}
