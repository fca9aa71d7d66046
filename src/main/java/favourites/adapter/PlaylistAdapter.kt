/*
 * Lays out one row of favourites lists plus a trailing See more cell, all as plain text views
 * built in code. Every position below the list size binds that list's name and post count. A tap
 * there reports a LIST section with the list's id, type and ownership. The extra last position
 * reports SEE_MORE with no id and the adapter's own list type.
 */
package favourites.adapter

import android.graphics.Typeface
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.favouritelist.PlaylistItem
import `in`.calvirio.sharechat.R
import app.favouritelist.PlaylistSection
import app.favouritelist.PlaylistSectionListener
import sharechat.library.cvo.ListType

/**
 * The profile's favourites lists of [listType] in a row, each by its name and post count; a tap
 * opens that list. The row ends with "See more", which opens all lists of that kind.
 */
class PlaylistAdapter(
    private val typeface: Typeface?,
    private val items: List<PlaylistItem>,
    private val listType: ListType,
    private val fragment: PlaylistSectionListener,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * One more than the lists, for the See more cell at the end, so an empty list still shows that
     * cell.
     */
    override fun getItemCount() = items.size + 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val row = TextView(parent.context).apply {
            setPadding(24, 16, 24, 16)
            typeface?.let { setTypeface(it) }
        }
        return object : RecyclerView.ViewHolder(row) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // getOrNull turns the last position into the See more case: with three lists, position 3
        // gives null.
        val item = items.getOrNull(position)
        if (item == null) {
            (holder.itemView as TextView).setText(R.string.see_more)
            // Each branch sets both its text and its click listener, so a recycled holder never
            // keeps the other case's tap.
            holder.itemView.setOnClickListener { fragment.onSectionClicked(PlaylistSection.SEE_MORE, null, listType, false) }
            return
        }
        (holder.itemView as TextView).text = "${item.name.orEmpty()} · ${item.postCount}"
        holder.itemView.setOnClickListener {
            fragment.onSectionClicked(PlaylistSection.LIST, item.listId, item.listType, item.isMine)
        }
    }
}
