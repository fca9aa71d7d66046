/*
 * Builds its view in code: a single videos tab, registered in tabViews, above a FrameLayout with
 * id container_tab_favourites that takes the remaining height.
 */
package moj.feature.favourites.ui.viewfavourites.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.model.Referrer
import io.intercom.android.sdk.homescreen.a_2
import moj.feature.favourites.R
import navigation.FavouritesNavigator

/**
 * The favourites screen: its tab row over the container where the selected list's (key_list_id) posts show. The videos
 * tab is highlighted and shows them; it is tapped once when the screen opens. Nothing in the first commit opens it, so
 * it is opened through `FragmentLauncherActivity`.
 */
class FavouritesFragment : Fragment() {
    enum class Tab { VIDEOS }

    val navigator = FavouritesNavigator()

    @JvmField
    var selectedTab: String? = null

    @JvmField
    var referrer = Referrer("FavouritesFragment")

    /** Each tab's view, highlighted when it is the current tab. */
    val tabViews = mutableMapOf<Tab, View>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        // Re-read on every view creation; null when there are no arguments or no key_list_id.
        selectedTab = arguments?.getString("key_list_id")
        val videos = TextView(context).apply {
            setText(R.string.favourites_videos)
            setOnClickListener(a_2(this@FavouritesFragment, 7))
        }
        // Registered so onViewCreated can reach the tab through the map; getValue throws for a tab
        // that was never registered.
        tabViews[Tab.VIDEOS] = videos
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(videos)
            // Zero height with weight 1 makes the container fill what the tab leaves.
            addView(FrameLayout(context).apply { id = R.id.container_tab_favourites },
                LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Skipped on restore, so the click happens once per freshly created fragment and not again
        // after recreation.
        if (savedInstanceState == null) tabViews.getValue(Tab.VIDEOS).performClick()
    }

    companion object
}
