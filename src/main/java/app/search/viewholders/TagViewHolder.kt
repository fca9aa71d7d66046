/*
 * Holds the view holders for tag and user suggestions, plus the click and image callbacks a tag
 * row uses. The holders look their views up once by id when created. requireViewById throws if an
 * id is missing from the layout rather than returning null. The listener is optional, and a click
 * with no listener does nothing.
 */
package app.search.viewholders

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.creation.compose.TagSearchCallback
import `in`.calvirio.sharechat.R
import sharechat.library.cvo.TagSearch
import sharechat.library.cvo.experiments.FmiVariant

/** A suggested tag's row (viewholder_moj_tag). */
class TagViewHolder(view: View, @JvmField val fmiVariant: FmiVariant, @JvmField val listener: TagSearchCallback?) :
    RecyclerView.ViewHolder(view) {
    @JvmField val tagName: TextView = view.requireViewById(R.id.tv_tag_name)
    @JvmField val tvDiscussionCount: TextView = view.requireViewById(R.id.tv_discuss_count)
}

/** A tap on a suggested tag's row, at the position it was bound at. */
class TagClickListener(private val tag: TagSearch, private val holder: TagViewHolder, private val position: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        holder.listener?.onTagSelected(tag, position)
    }
}

/** Writes a loaded tag image (with the name) into the row, if the row still shows [tag]. */
class TagImageCallback(private val tag: TagSearch, private val holder: TagViewHolder) : (CharSequence) -> Unit {
    override fun invoke(text: CharSequence) {
        // Drops a leading # before comparing, so a row showing "#dance" matches tagName "dance"
        // and gets the new text; a row rebound to another tag meanwhile ignores the stale result.
        if (holder.tagName.text.toString().removePrefix("#") == tag.tagName) holder.tagName.text = text
    }
}

/** A suggested user's row (viewholder_moj_user). */
class UserViewHolder(view: View, @JvmField val listener: TagSearchCallback?) : RecyclerView.ViewHolder(view) {
    @JvmField val profileImage: android.widget.ImageView = view.requireViewById(R.id.iv_profile)
    @JvmField val userName: TextView = view.requireViewById(R.id.tv_name)
    @JvmField val handleName: TextView = view.requireViewById(R.id.tv_user_handle)
    @JvmField val badgeImage: `in`.calvirio.sharechat.common.views.CustomImageView = view.requireViewById(R.id.iv_profile_badge)
}
