/*
 * Shows activity_more_settings with a toolbar and one blocked-accounts row. The row starts
 * FragmentLauncherActivity, naming BlockedAccountsFragment by class name in EXTRA_FRAGMENT. Other
 * screens open this one through createIntent.
 */
package `in`.calvirio.sharechat.home.profilemoj.settings

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import `in`.calvirio.sharechat.R
import `in`.calvirio.sharechat.common.base.fragmentLauncher.FragmentLauncherActivity
import moj.feature.privacy.ui.blockedaccounts.BlockedAccountsFragment

/** The settings beyond the profile's own: the blocked accounts list. */
class MoreSettingsActivity : Hilt_MoreSettingsActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_more_settings)
        // Going through the back dispatcher lets any registered back callback act before the
        // default, which finishes the activity.
        requireViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener { onBackPressedDispatcher.onBackPressed() }
        requireViewById<TextView>(R.id.more_settings_blocked_accounts).setOnClickListener {
            startActivity(
                Intent(this, FragmentLauncherActivity::class.java)
                    .putExtra(FragmentLauncherActivity.EXTRA_FRAGMENT, BlockedAccountsFragment::class.java.name)
            )
        }
    }

    companion object {
        /**
         * Needs no extras, because onCreate reads none.
         */
        fun createIntent(context: Context): Intent = Intent(context, MoreSettingsActivity::class.java)
    }
}
