/*
 * Carries the profile screen's views. The constructor takes views and nested bindings as passed
 * in, and the body finds six more from root while the object is built. Each of those lookups runs
 * once, in declaration order, through find, so a layout without one of them fails construction
 * instead of leaving a null. toolTipStub instead searches on every read, so it yields null once
 * the stub has been inflated and has left the hierarchy.
 */
package app.ui.binding2

import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.appcompat.widget.Toolbar
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.tabs.TabLayout
import `in`.calvirio.sharechat.R
import `in`.calvirio.sharechat.common.views.CustomSwipeToRefresh
import `in`.calvirio.sharechat.common.views.CustomViewPager

/**
 * View binding of fragment_profile_moj, the profile screen, as ProfileFragmentMoj binds it; the
 * views its constructor doesn't take are looked up from the root.
 */
class BottomStripHolder(
    val root: LinearLayoutCompat,
    val adsContainer: FrameLayout,
    val appBarLayout: AppBarLayout,
    val bottomDivider: View,
    val strip: StripBinding,
    val collapsingToolbar: CollapsingToolbarLayout,
    val creatorToolsNudge: ViewStub,
    val rootLayout: LinearLayoutCompat,
    val headerContainer: LinearLayout,
    val ivBadgeTooltipArrow: AppCompatImageView,
    val layoutProfileHeaderNewUi: ViewStub,
    val layoutProfileToolbarNewUi: ViewStub,
    val loginFl: FrameLayout,
    val recyclers: DoubleRecyclerBinding,
    val streakNudge: AppCompatTextView,
    val swipeRefreshLayout: CustomSwipeToRefresh,
    val tabLayout: TabLayout,
    val toolbar: Toolbar,
    val linearContainer: LinearContainerBinding,
    val topDivider: View,
    val tvBadgeTooltip: AppCompatTextView,
    val subscriptionNudgeText: AppCompatTextView,
    val viewPager: CustomViewPager,
    val vsBcpStatusView: ViewStub,
) {
    /**
     * Runs at construction, after root is set. The declared type is what find's result is cast to,
     * so a view of another type fails here with a ClassCastException.
     */
    val profileContainer: LinearLayoutCompat = find(R.id.profileContainer)
    val policyStrip: View = find(R.id.policyStrip)
    val stripView: View = find(R.id.stripView)
    val textEmptyBadges: TextView = find(R.id.textEmptyBadges)
    val textEmptyPosts: TextView = find(R.id.textEmptyPosts)
    val container: ViewGroup = find(R.id.container)

    /** The nudge stub, until it is inflated. */
    val toolTipStub: ViewStub? get() = root.findViewById(R.id.toolTipStub)

    /**
     * findViewById gives null for an absent id, which becomes a NullPointerException whose message
     * carries the resource name in package:type/entry form.
     */
    private fun <T : View> find(id: Int): T = root.findViewById(id)
        ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
}
