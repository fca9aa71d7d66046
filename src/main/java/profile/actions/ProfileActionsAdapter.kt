/*
 * Shows post actions as rows built in code, a Switch for toggles and a TextView otherwise,
 * labelled from the action name. submit swaps the whole list; notifyToggleChanged rebinds one row,
 * and only a user's flip of a switch reaches the listener.
 */
package profile.actions

import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.Switch
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import model.ActionType
import postactions.ActionListener

/** The rows of the post action sheet: a switch for each setting, a button for each action. */
class ProfileActionsAdapter(private val listener: ActionListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val actions = mutableListOf<ActionItem>()

    fun submit(items: List<ActionItem>) {
        actions.clear()
        actions.addAll(items)
        notifyDataSetChanged()
    }

    /** Sets the switch of [type] to [checked] without telling the listener. */
    fun notifyToggleChanged(type: ActionType, checked: Boolean) {
        // Only the first item of that type changes; an absent type returns without effect.
        val index = actions.indexOfFirst { it.type == type }
        if (index < 0) return
        actions[index].checked = checked
        notifyItemChanged(index)
    }

    override fun getItemCount() = actions.size

    override fun getItemViewType(position: Int) = if (actions[position].type.isToggle()) 1 else 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Switch is a TextView subclass, so the cast when binding holds for both row kinds.
        val row = if (viewType == 1) Switch(parent.context) else TextView(parent.context)
        row.setPadding(32, 24, 32, 24)
        return object : RecyclerView.ViewHolder(row) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val action = actions[position]
        val row = holder.itemView as TextView
        // Underscores become spaces, so "a_b" reads "a b".
        row.text = action.getActionName().replace('_', ' ')
        if (row is Switch) {
            // The old listener is cleared first, or setting isChecked on a recycled row would
            // report the change to the listener.
            row.setOnCheckedChangeListener(null)
            row.isChecked = action.checked
            row.setOnCheckedChangeListener { _: CompoundButton, isChecked: Boolean ->
                action.checked = isChecked
                listener.onPostToggleOptionClicked(action, isChecked)
            }
        } else {
            row.setOnClickListener { listener.onPostActionClicked(action) }
        }
    }
}
