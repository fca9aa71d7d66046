/*
 * Binds each entry of a caller-owned list to a row inflated from one layout. Holders look up their
 * two text views once, and binding only sets text, so RecyclerView can reuse rows without further
 * lookups.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import `in`.calvirio.sharechat.R
import `in`.calvirio.sharechat.data.remote.model.SocialMediaDataItem

/** Lists social-media guidelines: a title and its text per row. */
class SocialMediaAdapter(private val items: ArrayList<SocialMediaDataItem>) :
    RecyclerView.Adapter<SocialMediaAdapter.Holder>() {

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The !! makes a layout without these ids fail as soon as the holder is built, not later
         * at bind time.
         */
        val title: TextView = view.findViewById<TextView>(R.id.tv_guideline_title)!!
        val text: TextView = view.findViewById<TextView>(R.id.tv_guideline_text)!!
    }

    /**
     * Passing false leaves the row unattached; RecyclerView attaches it itself, while the parent's
     * layout params still apply.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_guideline, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.title.text = items[position].title
        holder.text.text = items[position].description
    }

    override fun getItemCount() = items.size
}
