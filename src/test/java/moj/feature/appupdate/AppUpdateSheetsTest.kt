/*
 * Starts the full HomeActivity and finds the video player fragment two levels under the home
 * container fragment; that player's child fragment manager holds the update sheets. Config
 * thresholds are seeded through a file the in-memory config service reads at app start. The
 * store's update comes from the FakeAppUpdateManager supplied by the component. A blocking
 * threshold gives a sheet that cannot be cancelled and closes the app. A warning threshold opens
 * the store listing and cancels without leaving. A store update shows the in-app sheet, and with
 * neither no sheet appears.
 */
package moj.feature.appupdate

import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import backend.InMemoryConfigService
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import component.AppComponent
import `in`.calvirio.sharechat.FullApplication
import `in`.calvirio.sharechat.home.HomeActivity
import `in`.calvirio.sharechat.home.videohomefeed.VideoHomeContainerFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/** The update prompts the feed's first page asks for: the config's, else the store's in-app update. */
@RunWith(RobolectricTestRunner::class)
class AppUpdateSheetsTest {
    private val app = RuntimeEnvironment.getApplication() as FullApplication
    private val component = app.componentManager.generatedComponent() as AppComponent

    /** The config server's seed for this run, in the app's files, which the app receives at its start. */
    private fun seed(json: String) = File(app.filesDir, InMemoryConfigService.SEED).writeText(json)

    /**
     * Returns the home activity and the player's child fragment manager. first throws if no player
     * fragment is found among the container's grandchildren.
     */
    private fun start(): Pair<HomeActivity, FragmentManager> {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val container = home.supportFragmentManager.fragments.first { it is VideoHomeContainerFragment }
        val player = container.childFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .first { it is `in`.calvirio.sharechat.videoplayer.VideoPlayerFragment }
        return home to player.childFragmentManager
    }

    @Test
    fun aVersionTheConfigBlocksGetsABlockingPromptWhoseCloseLeavesTheApp() {
        seed("""{"appUpdateConfig": {"blockBelowVersion": 999999}}""")
        val (home, fm) = start()
        val sheet = fm.findFragmentByTag(AppUpdateChecker.TAG) as ForceUpdateBottomSheet
        assertTrue(sheet.blockApp)
        // A sheet that cannot be cancelled ignores back and outside touches, so its close button
        // is the only way out, and that finishes home.
        assertFalse(sheet.isCancelable)
        assertEquals(home.getString(R.string.force_update_prompt_close_app_cta), sheet.binding!!.cancel.text.toString())
        sheet.binding!!.cancel.performClick()
        assertTrue(home.isFinishing)
    }

    @Test
    fun aWarningPromptsUpdateOpensTheStoreAndCancelOnlyCloses() {
        seed("""{"appUpdateConfig": {"warnBelowVersion": 999999}}""")
        val (home, fm) = start()
        val sheet = fm.findFragmentByTag(AppUpdateChecker.TAG) as ForceUpdateBottomSheet
        assertFalse(sheet.blockApp)
        sheet.binding!!.update.performClick()
        // Update starts the store listing through a market URI built from the app's package name.
        assertEquals("market://details?id=${home.packageName}", shadowOf(app).nextStartedActivity.dataString)
        sheet.binding!!.cancel.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(home.isFinishing)
        // Cancel removes the sheet but leaves home running.
        assertNull(fm.findFragmentByTag(AppUpdateChecker.TAG))
    }

    @Test
    fun theStoresUpdateShowsTheInAppSheetAndUpdateStartsItsFlow() {
        val store = component.appUpdateManagerProvider.get() as FakeAppUpdateManager
        store.setUpdateAvailable(999999)
        val (_, fm) = start()
        // Idled again after each step, so the fake store's answer and the sheet's view creation
        // have run before the lookups.
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = fm.findFragmentByTag(InAppUpdateBottomSheet.TAG) as InAppUpdateBottomSheet
        shadowOf(Looper.getMainLooper()).idle()
        sheet.requireView().requireViewById<TextView>(R.id.update).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(store.isConfirmationDialogVisible)
    }

    @Test
    fun withoutConfigOrStoreUpdateNoPromptShows() {
        val (_, fm) = start()
        shadowOf(Looper.getMainLooper()).idle()
        // With no thresholds in the config and no store update, neither sheet tag is present.
        assertNull(fm.findFragmentByTag(AppUpdateChecker.TAG))
        assertNull(fm.findFragmentByTag(InAppUpdateBottomSheet.TAG))
    }
}
