/*
 * Binds each badge of a fixed list to the guideline item layout, showing its bottom-sheet text in
 * the title view and hiding the second text view. A tap wraps that one badge in a single-element
 * list for the listener, and nothing happens when the listener is null.
 */
package `in`.calvirio.sharechat.home.profilemoj

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import `in`.calvirio.sharechat.R
import sharechat.library.cvo.Badge

/** Lists a profile's badges by their text; a tap on one hands that badge to the listener. */
class BadgeAdapter(
    private val badges: List<Badge>,
    private val listener: OnBadgeClickListener?,
) : RecyclerView.Adapter<BadgeAdapter.Holder>() {

    interface OnBadgeClickListener {
        fun onBadgeClicked(badge: List<Badge>)
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The !! makes a layout without these ids fail when the holder is created rather than at
         * bind time.
         */
        val title: TextView = view.findViewById<TextView>(R.id.tv_guideline_title)!!
        val text: TextView = view.findViewById<TextView>(R.id.tv_guideline_text)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_guideline, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val badge = badges[position]
        holder.title.text = badge.bottomSheetText
        holder.text.visibility = View.GONE
        holder.itemView.setOnClickListener { listener?.onBadgeClicked(listOf(badge)) }
    }

    override fun getItemCount() = badges.size
}
