/*
 * Shows feed topics as plain TextView tabs in a RecyclerView, diffing each submitted list by topic
 * id so only changed tabs rebind; a tapped tab passes its topic id to the callback given at
 * construction.
 */
package topictabs

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import topic.feed.FeedTopicMeta

/** The topic tabs over the feed; a tap selects the topic by id. */
class TopicTabsAdapter(private val onTopicSelected: (String) -> Unit) :
    ListAdapter<FeedTopicMeta, TopicTabsAdapter.TabHolder>(DIFF) {

    class TabHolder(val text: TextView) : RecyclerView.ViewHolder(text)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = TabHolder(TextView(parent.context).apply { setPadding(24, 12, 24, 12) })

    override fun onBindViewHolder(holder: TabHolder, position: Int) {
        val topic = getItem(position)
        holder.text.text = topic.name
        // The listener is replaced on every bind, so a recycled view always reports the topic it
        // now shows.
        holder.text.setOnClickListener { onTopicSelected(topic.topicId) }
    }

    companion object {
        val DIFF = object : DiffUtil.ItemCallback<FeedTopicMeta>() {
            override fun areItemsTheSame(a: FeedTopicMeta, b: FeedTopicMeta) = a.topicId == b.topicId
            override fun areContentsTheSame(a: FeedTopicMeta, b: FeedTopicMeta) = a == b
        }
    }
}
