/*
 * Inflates the tag feed layout and gathers its views into one object, with the toolbar's views
 * grouped in a nested Toolbar holder. inflate casts the inflated root to FrameLayout and uses it
 * as both root and flRoot. Every view is found with requireViewById, which throws when an id is
 * absent, so a returned binding never holds a missing view.
 */
package `in`.calvirio.sharechat.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.ViewPager
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import `in`.calvirio.sharechat.R

/** View binding of fragment_tag_moj: the tag feed's toolbar, header stub, tabs and pages, loader and create button. */
class FragmentTagMojBinding(
    val root: FrameLayout,
    val flRoot: FrameLayout,
    val swipeRefreshLayoutTagFeed: SwipeRefreshLayout,
    val appbar: AppBarLayout,
    val toolbarLayout: Toolbar,
    val vsTagFeedHeader: ViewStub,
    val tabLayout: TabLayout,
    val viewPager: ViewPager,
    val progressBar: ProgressBar,
    val llCreateVideo: LinearLayout,
    val createVideoLottie: LottieAnimationView,
    val tvUseTag: TextView,
) {
    /**
     * A plain holder: its views are all looked up from the fragment's root, not from the toolbar
     * view. Each one is therefore the first view with that id anywhere in the layout.
     */
    class Toolbar(val root: View, val ivBack: View, val tvToolbarTitle: TextView, val ivExploreMore: ImageView, val ivShare: ImageView)

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentTagMojBinding {
            // Inflated without attaching, so the call returns the layout's own root. With attach
            // true it would return the parent instead, and the cast would apply to the parent.
            val root = inflater.inflate(R.layout.fragment_tag_moj, parent, false) as FrameLayout
            if (attachToParent) parent?.addView(root)
            // Arguments are positional and must follow the constructor's order. root is passed
            // twice, once as root and once as flRoot.
            return FragmentTagMojBinding(
                root, root, root.requireViewById(R.id.swipe_refresh_layout_tag_feed), root.requireViewById(R.id.appbar),
                Toolbar(root.requireViewById(R.id.toolbar_layout), root.requireViewById(R.id.iv_back), root.requireViewById(R.id.tv_toolbar_title),
                    root.requireViewById(R.id.iv_explore_more), root.requireViewById(R.id.iv_share)),
                root.requireViewById(R.id.vs_tag_feed_header), root.requireViewById(R.id.tab_layout), root.requireViewById(R.id.view_pager),
                root.requireViewById(R.id.progress_bar), root.requireViewById(R.id.ll_create_video), root.requireViewById(R.id.create_video_lottie),
                root.requireViewById(R.id.tv_use_tag),
            )
        }
    }
}
