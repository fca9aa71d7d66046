/*
 * Shows each lens as a padded white TextView built in code, with no layout file, and passes a
 * tapped lens to the callback.
 */
package app.moj.lens

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import sharechat.library.cvo.SnapLens

/** Told which lens the user picked. */
interface OnSnapLensCallback {
    fun onSnapLensSelected(snapLens: SnapLens)
}

/** The lenses of a post, one row each by name; a tap picks the lens. */
class LensAdapter(private val lenses: List<SnapLens>, private val callback: OnSnapLensCallback) :
    RecyclerView.Adapter<LensAdapter.LensHolder>() {

    class LensHolder(val name: TextView) : RecyclerView.ViewHolder(name)

    override fun getItemCount(): Int = lenses.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LensHolder {
        val row = TextView(parent.context)
        // Converts 12 dp to pixels: density 2.0 gives 24, and toInt drops any fraction, so density
        // 2.625 gives 31.
        val pad = (12 * parent.resources.displayMetrics.density).toInt()
        row.setPadding(0, pad, 0, pad)
        row.setTextColor(android.graphics.Color.WHITE)
        return LensHolder(row)
    }

    override fun onBindViewHolder(holder: LensHolder, position: Int) {
        val lens = lenses[position]
        // A null name falls back to the lens id.
        holder.name.text = lens.name ?: lens.id
        // Each bind sets a new listener holding this row's current lens.
        holder.name.setOnClickListener { callback.onSnapLensSelected(lens) }
    }
}
