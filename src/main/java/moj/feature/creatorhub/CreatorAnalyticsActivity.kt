/*
 * Hosts either the creator's analytics or the followers' leaderboard in one container under a
 * toolbar. createIntent packs all settings into extras. onCreate sets up the toolbar and, only on
 * first creation, picks the fragment from the tab index and the forced redirect, passing the
 * referrer on. Of those extras, the activity itself reads only the referrer, the tab and the
 * redirect.
 */
package moj.feature.creatorhub

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import io.intercom.android.sdk.homescreen.a_2

/**
 * The creator hub: its own toolbar (back closes it) over the creator's analytics, or the followers' tab
 * when [creatorTabIndex][createIntent] is 1 or it is forced to redirect to "followers".
 */
class CreatorAnalyticsActivity : AppCompatActivity() {
    /**
     * A missing extra gives an empty referrer.
     */
    val referrer: String get() = intent.getStringExtra(KEY_REFERRER).orEmpty()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_creator_analytics)
        val toolbar = requireViewById<Toolbar>(R.id.toolbar)
        toolbar.setTitle(R.string.creator_hub)
        toolbar.setNavigationIcon(R.drawable.ic_close)
        toolbar.setNavigationOnClickListener(a_2(this, 5))
        // On recreation the fragment manager restores the earlier fragment, so adding another
        // would stack a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(R.id.fragment_container, tabFragment()).commit()
        }
    }

    private fun tabFragment(): Fragment {
        // Example: index 1 with no redirect picks the followers fragment, and index 0 with
        // "followers" does too; index 2 with a null redirect picks the analytics fragment.
        val followers = intent.getIntExtra(KEY_TAB_INDEX, 0) == 1 || intent.getStringExtra(KEY_FORCE_REDIRECT) == "followers"
        val fragment = if (followers) FollowerAnalyticsFragment() else CreatorAnalyticsFragment()
        // Both fragments are given the referrer under the key "REFERRER".
        fragment.arguments = Bundle().apply { putString("REFERRER", referrer) }
        return fragment
    }

    companion object {
        const val KEY_REFERRER = "REFERRER"
        /**
         * Read back by tabFragment, where only the value 1 selects the followers tab.
         */
        const val KEY_TAB_INDEX = "CREATOR_TAB_INDEX"
        /**
         * Only the exact string "followers" redirects; any other value is ignored.
         */
        const val KEY_FORCE_REDIRECT = "FORCE_REDIRECT_TO"

        /** The hub opened from [referrer] with its settings; a context that is no activity starts it in a new task. */
        fun createIntent(
            context: Context, referrer: String, isTrendingPage: Boolean, isGaltaNoEnabled: Boolean,
            isLeaderboardTimeFrameEnabled: Boolean, isCreatorAnalyticsEnabled: Boolean, creatorTabIndex: Int,
            forceRedirectTo: String?, fromSentry: Boolean, leaderboardType: String?, isFceFlowEnabled: Boolean,
            isFetchGoalBasedLeaderboard: Boolean,
        ): Intent = Intent(context, CreatorAnalyticsActivity::class.java)
            .putExtra(KEY_REFERRER, referrer).putExtra("IS_TRENDING_PAGE", isTrendingPage)
            .putExtra("IS_GALTA_NO_ENABLED", isGaltaNoEnabled).putExtra("IS_LEADERBOARD_TIME_FRAME_ENABLED", isLeaderboardTimeFrameEnabled)
            .putExtra("IS_CREATOR_ANALYTICS_ENABLED", isCreatorAnalyticsEnabled).putExtra(KEY_TAB_INDEX, creatorTabIndex)
            .putExtra(KEY_FORCE_REDIRECT, forceRedirectTo).putExtra("FROM_SENTRY", fromSentry)
            .putExtra("LEADERBOARD_TYPE", leaderboardType).putExtra("IS_FCE_FLOW_ENABLED", isFceFlowEnabled)
            .putExtra("IS_FETCH_GOAL_BASED_LEADERBOARD", isFetchGoalBasedLeaderboard)
            .also { if (context !is android.app.Activity) it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) }
    }
}
