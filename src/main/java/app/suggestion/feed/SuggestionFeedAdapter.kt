/*
 * Shows suggested accounts as plain text rows, using the name or else the user id. Callers fill
 * the list and notify the adapter directly.
 */
package app.suggestion.feed

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/** A suggested account: the user and their name. */
data class SimilarAccount(val userId: String, val name: String?)

/** The row of suggested accounts; a tap on one goes to [onClick] with its position. */
class SuggestionFeedAdapter(private val onClick: (Int, SimilarAccount) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val items = mutableListOf<Any>()

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(TextView(parent.context)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Entries that are not SimilarAccount are skipped, so their row gets no text or click
        // handler set here.
        val account = items[position] as? SimilarAccount ?: return
        (holder.itemView as TextView).text = account.name ?: account.userId
        // bindingAdapterPosition is read when the tap happens, so it reflects the row's current
        // place rather than its position at bind time.
        holder.itemView.setOnClickListener { onClick(holder.bindingAdapterPosition, account) }
    }
}
