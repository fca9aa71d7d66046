/*
 * Decides once per app process whether to prompt for an update. check reads the remote update
 * config and the installed version code. A version under blockBelowVersion shows a
 * ForceUpdateBottomSheet that cannot be cancelled, and a version under only warnBelowVersion shows
 * the same sheet as cancelable. Otherwise Play's update info is fetched, and an available flexible
 * update shows InAppUpdateBottomSheet. The checked flag is the only state, and since the class is
 * a singleton that flag lasts the whole process; openStorePage is separate and keeps no state.
 */
package moj.feature.appupdate

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.content.pm.PackageInfoCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import app.config3.ConfigManager
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Asks once, when the feed first shows a page, whether an update is due: the config's
 * [UpdateConfig] names the versions below which the app must ([ForceUpdateBottomSheet] blocking)
 * or should (not blocking) be updated; else the store's in-app update, when it offers one, shows
 * [InAppUpdateBottomSheet].
 */
@Singleton
class AppUpdateChecker @Inject constructor(
    private val context: Context,
    private val configManager: ConfigManager,
    private val appUpdateManager: AppUpdateManager,
) {
    /**
     * Either bound may be null, and a null bound never triggers its prompt.
     */
    data class UpdateConfig(val blockBelowVersion: Long? = null, val warnBelowVersion: Long? = null)

    private var checked = false

    fun check(fragmentManager: FragmentManager) {
        if (checked) return
        // Set before any other work, so a second call returns early even if this call shows
        // nothing or the config read throws.
        checked = true
        val config = configManager.internal.getConfig<UpdateConfig>(CONFIG_KEY, false, UpdateConfig::class.java)
        val version = PackageInfoCompat.getLongVersionCode(context.packageManager.getPackageInfo(context.packageName, 0))
        // Example: with blockBelowVersion 120, installed version 118 gives block true, while
        // installed version 120 gives false because the comparison is strict.
        val block = config?.blockBelowVersion?.let { version < it } == true
        // Example: with blockBelowVersion null and warnBelowVersion 120, version 118 shows the
        // sheet with blockApp false, and the user may dismiss it.
        if (block || config?.warnBelowVersion?.let { version < it } == true) {
            ForceUpdateBottomSheet().apply {
                arguments = bundleOf("blockApp" to block)
                isCancelable = !block
            }.showSheet(fragmentManager, TAG)
            return
        }
        // Reached only when no config prompt was shown. The result arrives later, when the
        // fragment manager may already be destroyed, which the isDestroyed test guards against.
        appUpdateManager.appUpdateInfo.addOnSuccessListener { info ->
            if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE &&
                info.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE) && !fragmentManager.isDestroyed
            ) {
                InAppUpdateBottomSheet.show(fragmentManager)
            }
        }
    }

    companion object {
        const val CONFIG_KEY = "appUpdateConfig"
        const val TAG = "ForceUpdateBottomSheet"

        /** Opens the app's page in the store app, or on the store's site when no store app is there. */
        @JvmStatic
        fun openStorePage(context: Context) {
            val id = context.packageName
            try {
                // The market: scheme needs an installed store app to handle it. With none,
                // startActivity throws ActivityNotFoundException and the web page opens instead.
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$id")))
            } catch (e: ActivityNotFoundException) {
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$id")))
            }
        }
    }
}
