/*
 * Connects a fragment to a SearchPresenter for one result tab. bind sets the tab's resultType,
 * attaches this object as the view, detaches it when the fragment's view is destroyed, and feeds
 * every query from the activity-wide SearchViewModel into the presenter.
 */
package moj.feature.search

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.util7.toggleKeyboard
import kotlinx.coroutines.launch
import search.SearchComponentType
import search.SearchItem
import search.presenter.SearchView2

/**
 * A result tab of the search screen as its presenter sees it: while [fragment]'s view lives, the presenter
 * shows its rows through [show] and gets the query typed on the search tab, which has the only box.
 */
class SearchTab(private val fragment: Fragment, private val show: (List<SearchItem>) -> Unit) : SearchView2 {

    fun bind(presenter: SearchPresenter, resultType: SearchComponentType) {
        // Must come before takeView, which renders at once for the current type.
        presenter.resultType = resultType
        presenter.takeView(this)
        val owner = fragment.viewLifecycleOwner
        owner.lifecycle.addObserver(LifecycleEventObserver { _, event -> if (event == Lifecycle.Event.ON_DESTROY) presenter.detach() })
        // Scoped to the activity, so every tab collects the same queries.
        val viewModel = ViewModelProvider(fragment.requireActivity())[SearchViewModel::class.java]
        // Runs in the view's lifecycle scope, so collection stops with the view; each emitted
        // query runs a search.
        owner.lifecycleScope.launch { viewModel.queryFlow.collect { presenter.onQueryTextChanged(it.toString()) } }
    }

    override fun getContext2(): Context? = fragment.context

    override fun showItems(items: List<SearchItem>) = show(items)

    override fun setQueryText(query: String) {}

    override fun hideSoftKeyboard() {
        fragment.activity?.toggleKeyboard()
    }
}
