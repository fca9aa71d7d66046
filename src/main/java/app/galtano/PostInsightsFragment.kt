/*
 * Shows a post's insights as a vertical list of items, each of which binds itself to the binding
 * the adapter makes for its layout. Once the view exists, load reads the post on the IO dispatcher
 * and rebuilds the item list on the main thread. A missing post gives one empty-state item with a
 * retry; a found post gives a time banner and an empty-state section. Retry calls load again,
 * which clears and refills the same list.
 */
package app.galtano

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.galtano.fragments.BindingViewHolder
import app.galtano.fragments.PostInsightRetryAction
import app.galtano.fragments.PostInsightUpdateCallback
import app.galtano.items.TimeBannerItem
import app.galtano.items.ZeroStateItem
import app.post.repository.VideoFeedRepository
import app.ui.binding5.ConstraintTextBinding
import app.ui.binding5.UserInfoBinding
import component.AppComponent
import `in`.calvirio.sharechat.FullApplication
import insights.InsightInfo
import insights.InsightTimeUpdate
import insights.ZeroStateOfSpot
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import moj.feature.creatorhub.R

/**
 * The insights page of the post POST_ID (opened from SOURCE, a grid's share menu, through
 * `GaltaNoNavigator`): when they were read, with its explanation behind a tap, then each section of
 * the post's insights. The post is read from the feed backend; a post it doesn't hold shows the empty
 * state, whose button reads it again. The backend keeps no view or play counts, so the sections show
 * their empty state.
 */
class PostInsightsFragment : Fragment() {
    /**
     * A missing argument gives an empty id, which goes to the repository as it is.
     */
    val postId: String get() = arguments?.getString("POST_ID").orEmpty()
    /**
     * Shared by load and the adapter. It changes only inside load's coroutine, after which the
     * adapter is told the whole set changed.
     */
    val items = mutableListOf<BindingViewHolder>()
    private lateinit var list: RecyclerView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The list is built in code; no layout is inflated for the fragment.
        list = RecyclerView(inflater.context)
        list.layoutManager = LinearLayoutManager(inflater.context)
        list.adapter = Adapter()
        return list
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        load()
    }

    private fun load() {
        // Expects the application to be FullApplication and its generated component an
        // AppComponent; any other type makes the casts throw.
        val component = (requireActivity().application as FullApplication).componentManager.generatedComponent() as AppComponent
        val repository = VideoFeedRepository(component.videoFeedServiceProvider.get())
        // Tied to the view's lifecycle, so the work stops when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            // Only the result's post is used. A null post selects the missing state.
            val post = withContext(Dispatchers.IO) { repository.fetch(postId) }.post
            // Each load makes a new retry. A tap runs load again, which replaces the items rather
            // than adding to them.
            val retry = PostInsightRetryAction { load() }
            items.clear()
            if (post == null) {
                items += ZeroStateItem(ZeroStateOfSpot(getString(R.string.post_insights_missing), null, null,
                    getString(R.string.post_insights_retry)), retry)
            } else {
                val info = InsightInfo(getString(R.string.post_insights_info_title), getString(R.string.post_insights_info_text))
                // The banner's time is the device's current time, in the user's time format, taken
                // when this load finished.
                items += TimeBannerItem(InsightTimeUpdate(getString(R.string.post_insights_updated,
                    android.text.format.DateFormat.getTimeFormat(requireContext()).format(java.util.Date())), info, true),
                    PostInsightUpdateCallback { showInfo(it) })
                items += ZeroStateItem(ZeroStateOfSpot(getString(R.string.post_insights_empty_title), null,
                    getString(R.string.post_insights_empty_text), getString(R.string.post_insights_retry)), retry)
            }
            list.adapter?.notifyDataSetChanged()
        }
    }

    private fun showInfo(info: InsightInfo) {
        AlertDialog.Builder(requireContext()).setTitle(info.title).setMessage(info.text)
            .setPositiveButton(android.R.string.ok, null).show()
    }

    private inner class Adapter : RecyclerView.Adapter<Adapter.Holder>() {
        inner class Holder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)

        /**
         * The layout id doubles as the view type, so onCreateViewHolder can choose a binding from
         * it.
         */
        override fun getItemViewType(position: Int) = items[position].layoutId

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
            val inflater = LayoutInflater.from(parent.context)
            // Only the time banner layout gets ConstraintTextBinding. Every other item type,
            // including the empty state, gets UserInfoBinding.
            return Holder(if (viewType == R.layout.item_time_banner_insight) ConstraintTextBinding.inflate(inflater, parent)
                else UserInfoBinding.inflate(inflater, parent))
        }

        /**
         * Each item binds itself, given the holder's binding and its position.
         */
        override fun onBindViewHolder(holder: Holder, position: Int) = items[position].bindItem(holder.binding, position)

        override fun getItemCount() = items.size
    }
}
