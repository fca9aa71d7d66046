/*
 * Shows a post's comments as plain text rows. Each bind writes "@handle  text" and attaches tap
 * and long-press handlers for that comment. The adapter reads items live, so the caller notifies
 * the adapter after it changes the list.
 */
package app.comments.replies

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.comment.Comment2

/** The rows of a post's comments [items], each with its author's handle; a row's tap and long press go to [onTap] and [onLongPress]. */
class CommentAdapter(
    @JvmField val items: List<Comment2>,
    private val onTap: (Comment2) -> Unit,
    private val onLongPress: (Comment2) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        object : RecyclerView.ViewHolder(TextView(parent.context).apply { setPadding(0, 16, 0, 16) }) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val comment = items[position]
        (holder.itemView as TextView).text = "@${comment.authorHandle.orEmpty()}  ${comment.text.orEmpty()}"
        // The handlers are set again on every bind, so a recycled row reports the comment it shows
        // now.
        holder.itemView.setOnClickListener { onTap(comment) }
        // Returning true consumes the long press, so no tap follows it.
        holder.itemView.setOnLongClickListener { onLongPress(comment); true }
    }

    override fun getItemCount() = items.size
}
