/*
 * Runs after the topic tabs stub inflates. It finds the recycler view and gives it a tabs adapter
 * whose taps go to TopicSelectedListener. It then submits the topics and marks the fragment as
 * having pending suggestions.
 */
package `in`.calvirio.sharechat.videoplayer

import android.view.View
import android.view.ViewStub
import android.widget.FrameLayout
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import `in`.calvirio.sharechat.R
import topic.feed.FeedTopicMeta
import topictabs.TopicTabsAdapter

internal data class TopicTabsInflateListener(
        private val topics: List<FeedTopicMeta>,
        private val fragment: VideoPlayerFragment,
) : ViewStub.OnInflateListener {
    override fun onInflate(stub: ViewStub, inflated: View) {
        val view = inflated.findViewById<View>(
                    R.id.topic_tabs_recycler_view) as RecyclerView?
            if (view == null) {
                val missingId = inflated.resources.getResourceName(
                            R.id.topic_tabs_recycler_view)
                throw NullPointerException("Missing required view with ID: $missingId")
            } else {
                // The inflated root must be a FrameLayout; any other root type throws a
                // ClassCastException.
                val result = inflated as FrameLayout
                val adapter: ListAdapter<FeedTopicMeta, *> = TopicTabsAdapter(TopicSelectedListener(fragment))
                view.adapter = adapter
                adapter.submitList(topics)
                // This flag is set only after the topics have been submitted to the adapter.
                fragment.hasPendingSuggestions = true
            }
    }
}
