/*
 * Binds each SettingsItem to one TextView row and picks the text, start icon and click handling by
 * the item's subtype. Rows that open something pass their item to onClick, and the other rows
 * clear their listener. The items list is read as given, so the row count and positions follow it
 * directly.
 */
package `in`.calvirio.sharechat.home.profilemoj.settings

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import `in`.calvirio.sharechat.R

/** The profile settings screen lists its rows the same way. */
typealias ProfileSettingsAdapter = SettingsAdapter

/** Lists settings rows; a click on a row that opens something goes to [onClick]. */
class SettingsAdapter(
    val items: List<SettingsItem>,
    private val onClick: (SettingsItem) -> Unit,
) : RecyclerView.Adapter<SettingsAdapter.RowHolder>() {

    class RowHolder(val text: TextView) : RecyclerView.ViewHolder(text)

    override fun getItemCount(): Int = items.size

    /**
     * The layout's root must be a TextView, or the cast throws. Because the parent is null, the
     * root's XML layout params are not applied.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RowHolder =
        RowHolder(View.inflate(parent.context, R.layout.item_settings_row, null) as TextView)

    /**
     * Holders are recycled, so each branch sets the listener itself and most branches reset the
     * icon, rather than relying on a fresh view.
     */
    override fun onBindViewHolder(holder: RowHolder, position: Int) {
        val text = holder.text
        val context = text.context
        when (val item = items[position]) {
            is SettingsItem.TitleItem -> {
                text.text = context.getString(item.title)
                text.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                text.setOnClickListener(null)
            }
            is SettingsItem.BcpStatusItem -> {
                text.text = item.text
                text.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                text.setOnClickListener { onClick(item) }
            }
            is SettingsItem.OptionItem -> {
                // Server text wins over the resource: a non-null titleText is used as it is,
                // otherwise the title resource is resolved.
                val title = item.titleText ?: context.getString(item.title)
                // When isNew is set, the title becomes the single format argument of
                // settings_new_label.
                text.text = if (item.isNew) context.getString(R.string.settings_new_label, title) else title
                text.setCompoundDrawablesWithIntrinsicBounds(item.icon, 0, 0, 0)
                text.setOnClickListener { onClick(item) }
            }
            is SettingsItem.DynamicOptionItem -> {
                text.text = item.text
                text.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                text.setOnClickListener { onClick(item) }
            }
            is SettingsItem.CiBuildInfoItem -> {
                text.text = "${item.buildConfName} ${item.buildNumber}"
                text.setOnClickListener(null)
            }
            is SettingsItem.Spacer -> {
                text.text = null
                text.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                text.setOnClickListener(null)
            }
        }
    }
}
