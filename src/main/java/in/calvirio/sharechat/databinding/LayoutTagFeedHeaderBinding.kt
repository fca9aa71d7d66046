/*
 * Finds the views of an inflated plain tag header and holds them, with the header's root kept as
 * clRoot.
 */
package `in`.calvirio.sharechat.databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import `in`.calvirio.sharechat.R

/** View binding of layout_tag_feed_header: a plain tag's title, plays and favourite button. */
class LayoutTagFeedHeaderBinding(
    val clRoot: View,
    val tvHashtagTitle: TextView,
    val tvHashtagPlayCount: TextView,
    val tvAddToFavourite: TextView,
    val ivFavouriteIcon: ImageView,
    val ivChevron: ImageView,
) {
    companion object {
        /**
         * Each requireViewById throws if its id is absent. Arguments follow the constructor's
         * order, so views of the same type must keep their places.
         */
        fun bind(root: View) = LayoutTagFeedHeaderBinding(root, root.requireViewById(R.id.tv_hashtag_title),
            root.requireViewById(R.id.tv_hashtag_play_count), root.requireViewById(R.id.tv_add_to_favourite),
            root.requireViewById(R.id.iv_favourite_icon), root.requireViewById(R.id.iv_chevron))
    }
}
