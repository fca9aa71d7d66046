/*
 * Shows the parent adapter's posts as square tiles, each captioned with its post's text over a
 * placeholder image. Every bind wires the tile's tap and long press and reports the post visible.
 * A tap looks its post up again by the holder's current position.
 */
package gridadapter

import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.feed.PostAdapter
import app.feed2.FeedPostItem
import griditem.PostGridItemListener
import `in`.calvirio.sharechat.R
import postviews.PostActionListener

/**
 * The tiles of a grid of posts of the feed [feedKey], each a square with the post's caption. A tap
 * goes to [actionListener] with the tile's place, else to [listener]; a long press to [listener].
 */
class PostGridAdapter(
    private val listener: PostGridItemListener?,
    val feedKey: String,
    private val actionListener: PostActionListener? = null,
) : PostAdapter<PostGridAdapter.TileHolder>() {

    /**
     * Returns the parent's postModels list itself, so edits through it change what binds next,
     * though the grid redraws only after a notify call.
     */
    val posts: MutableList<FeedPostItem> get() = postModels

    class TileHolder(val tile: TextView) : RecyclerView.ViewHolder(tile)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TileHolder {
        val tile = object : TextView(parent.context) {
            // Measuring with the width spec in both places makes each tile as tall as it is wide.
            override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) =
                super.onMeasure(widthMeasureSpec, widthMeasureSpec)
        }
        tile.gravity = Gravity.CENTER
        tile.setBackgroundResource(R.drawable.ic_no_post)
        return TileHolder(tile)
    }

    override fun onBindViewHolder(holder: TileHolder, position: Int) {
        val post = postModels[position]
        holder.tile.text = post.post?.caption
        holder.tile.setOnClickListener {
            // The position is read at tap time because the item may have moved since binding, and
            // NO_POSITION, seen while the tile is being removed, ignores the tap.
            val at = holder.bindingAdapterPosition
            if (at == RecyclerView.NO_POSITION) return@setOnClickListener
            // The tap goes with its position to actionListener, and listener is told instead when
            // actionListener is null.
            actionListener?.onPostClicked(at, postModels[at]) ?: listener?.onPostClicked(postModels[at])
        }
        // Uses the post captured at bind, not the current position, and returns true, consuming
        // the press, only when a listener exists.
        holder.tile.setOnLongClickListener { listener?.onPostLongPressed(post); listener != null }
        // Runs on every bind, so a recycled or rebound tile reports its post visible again.
        listener?.onPostVisible(position, post)
    }
}
