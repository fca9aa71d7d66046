/*
 * Inflates fragment_moj_lens and collects its views in one object, grouping the app bar's header
 * views and toolbar views into the nested Header and Toolbar holders. The companion's inflate is
 * the only builder here: it inflates the layout, optionally attaches it, then looks up every view
 * once.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.appbar.AppBarLayout
import `in`.calvirio.sharechat.R

/** View binding of fragment_moj_lens: the lens page's app bar (header and toolbar), loader and camera button. */
class FragmentMojLensBinding(
    val root: CoordinatorLayout,
    val appbar: AppBarLayout,
    val vsLensFeedHeader: Header,
    val toolbarView: Toolbar,
    val swipeRefreshLayoutLensFeed: SwipeRefreshLayout,
    val progressBar: ProgressBar,
    val llCreateVideo: LinearLayout,
    val tvUseLens: TextView,
) {
    class Header(
        val header: View,
        val ivLens: ImageView,
        val tvLensTitle: TextView,
        val tvLensPlayCount: TextView,
        val tvLensFavourite: TextView,
        val tvAddToFavourite: TextView,
    )

    class Toolbar(val toolbar: View, val tvToolbarTitle: TextView, val tvToolbarSubtitle: TextView, val ivShare: View)

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentMojLensBinding {
            // Inflates with attachToParent false so the returned view is the layout's own root,
            // which is cast to CoordinatorLayout; with true, inflate would return the parent
            // instead.
            val root = inflater.inflate(R.layout.fragment_moj_lens, parent, false) as CoordinatorLayout
            // With a null parent nothing is attached, even when attachToParent is true.
            if (attachToParent) parent?.addView(root)
            // Each requireViewById throws IllegalArgumentException when the layout lacks that id,
            // so a missing view fails here rather than at first use.
            return FragmentMojLensBinding(
                root,
                root.requireViewById(R.id.appbar),
                Header(
                    root.requireViewById(R.id.lens_header),
                    root.requireViewById(R.id.iv_lens),
                    root.requireViewById(R.id.tv_lens_title),
                    root.requireViewById(R.id.tv_lens_play_count),
                    root.requireViewById(R.id.tv_lens_favourite),
                    root.requireViewById(R.id.tv_add_to_favourite),
                ),
                Toolbar(
                    root.requireViewById(R.id.lens_toolbar),
                    root.requireViewById(R.id.tv_toolbar_title),
                    root.requireViewById(R.id.tv_toolbar_subtitle),
                    root.requireViewById(R.id.iv_share),
                ),
                root.requireViewById(R.id.swipe_refresh_layout_lens_feed),
                root.requireViewById(R.id.progress_bar),
                root.requireViewById(R.id.ll_create_video),
                root.requireViewById(R.id.tv_use_lens),
            )
        }
    }
}
