/*
 * Shows country code items through ListAdapter, which compares each submitted list with the last
 * one. Two rows are the same item when their ISO codes match, and unchanged when the items are
 * equal. A bound row shows the item's name and code, and a tap gives that item to the listener.
 */
package moj.feature.login.numberverify.countrycode

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.util2.CountryCodes.CountryCodeItem
import moj.feature.login.R

/** The picker's rows: a country's name and its calling code; a tap picks it. */
class CountryCodeAdapter : ListAdapter<CountryCodeItem, CountryCodeAdapter.Holder>(Diff) {
    interface OnItemClickListener {
        fun onItemClick(item: CountryCodeItem)
    }

    var listener: OnItemClickListener? = null

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The !! makes a row layout without either text view fail as soon as its holder is made.
         */
        val name: TextView = view.findViewById(R.id.tv_country_name)!!
        val code: TextView = view.findViewById(R.id.tv_country_code)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_country_code, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = getItem(position)
        holder.name.text = item.name
        holder.code.text = item.code
        // The listener is read when the tap happens, so one set after binding still gets the tap;
        // with no listener set, a tap does nothing.
        holder.itemView.setOnClickListener { listener?.onItemClick(item) }
    }

    private object Diff : DiffUtil.ItemCallback<CountryCodeItem>() {
        /**
         * Matching on isoCode lets a row whose name or code changed be updated in place rather
         * than removed and added again.
         */
        override fun areItemsTheSame(oldItem: CountryCodeItem, newItem: CountryCodeItem) = oldItem.isoCode == newItem.isoCode
        override fun areContentsTheSame(oldItem: CountryCodeItem, newItem: CountryCodeItem) = oldItem == newItem
    }
}
