/*
 * Drives the block sheet inside a real FragmentLauncherActivity and checks the result in three
 * places: the view model's uiState, the in-memory chat repository and the analytics events, all
 * read from the app component. show() must run before tap(), because tap() reads the view model of
 * the sheet that show() returned. Both helpers idle the main looper so posted work has run before
 * anything is asserted. Each test sets sign-in itself through SignInSteps, and the third one
 * depends on starting signed out.
 */
package moj.feature.privacy

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import analytics.base.BaseAnalyticsManager
import app.model.SourceReferrer
import app.profile.privacy.BlockScreenEvent
import app.profile.privacy.ProfilePrivacyState
import backend.InMemoryChatRepository
import component.AppComponent
import `in`.calvirio.sharechat.FullApplication
import `in`.calvirio.sharechat.R
import `in`.calvirio.sharechat.common.base.fragmentLauncher.FragmentLauncherActivity
import moj.feature.login.SignInSteps
import moj.feature.login.prompt.LoginPromptFragment
import moj.feature.privacy.ui.blockuser.BlockUserBottomSheetFragment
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

/** The block sheet (the profile's menu opens it): block, unblock, sign-in and a failed call. */
@RunWith(RobolectricTestRunner::class)
class BlockUserSheetTest {
    /**
     * A getter, so every use reads the component of the current application instead of one
     * captured when the test object was built.
     */
    private val component get() = (RuntimeEnvironment.getApplication() as FullApplication).generatedComponent() as AppComponent

    private fun show(userId: String, blocked: Boolean): Pair<FragmentLauncherActivity, BlockUserBottomSheetFragment> {
        val activity = Robolectric.buildActivity(FragmentLauncherActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), FragmentLauncherActivity::class.java)).setup().get()
        // The sheet is found again under the tag "BlockUserFragment". The looper is idled first so
        // that any posted work has run before the lookup.
        BlockUserBottomSheetFragment.Launcher.show(activity.supportFragmentManager, userId, blocked, "asha",
            null, SourceReferrer("profile", "menu"), null, "c1")
        shadowOf(Looper.getMainLooper()).idle()
        return activity to activity.supportFragmentManager.findFragmentByTag("BlockUserFragment") as BlockUserBottomSheetFragment
    }

    /** Taps [id] and waits for the sheet's state to move on (the backend call runs on the io dispatcher). */
    private fun tap(sheet: BlockUserBottomSheetFragment, id: Int) {
        val before = sheet.viewModel.uiState.value
        sheet.requireView().requireViewById<TextView>(id).performClick()
        // The wait stops after ten seconds whether or not the state moved, and the test's own
        // assertions then report what went wrong.
        val end = System.currentTimeMillis() + 10_000
        shadowOf(Looper.getMainLooper()).idle()
        // The loop compares against the state captured before the click. A tap that leaves the
        // state equal to that value therefore waits the full ten seconds.
        while (sheet.viewModel.uiState.value == before && System.currentTimeMillis() < end) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun blockingASignedInUsersChoiceBlocksAndClosesTheSheetAndTracksIt() {
        SignInSteps.withNumber()
        val (activity, sheet) = show("u42", blocked = false)
        val title = sheet.requireView().requireViewById<TextView>(R.id.tv_title_warning_dialog)
        assertEquals(activity.getString(R.string.block_user), title.text.toString())

        tap(sheet, R.id.block_button)
        // The block reached the repository, and the sheet was removed, so no fragment holds the
        // tag any more.
        assertTrue((component.chatRepositoryProvider.get()).isBlocked("u42"))
        assertNull(activity.supportFragmentManager.findFragmentByTag("BlockUserFragment"))
        val events = (component.baseAnalyticsManagerProvider.get() as BaseAnalyticsManager).events.map { it as BlockScreenEvent }
        // Exactly two events are recorded, one for showing the sheet and one for the click. The
        // last event keeps the SourceReferrer passed to show(), whose first value is "profile".
        assertEquals(listOf("shown", "clicked"), events.map { it.action })
        assertEquals("profile", events.last().referrer.currentScreen)
    }

    @Test
    fun theUnblockSheetNamesTheUserAndUnblocks() {
        SignInSteps.withNumber()
        val repository = component.chatRepositoryProvider.get() as InMemoryChatRepository
        // u7 is blocked before the sheet opens so that unblocking has something to undo;
        // runBlocking is there because blockUser suspends.
        kotlinx.coroutines.runBlocking { repository.blockUser("u7") }
        val (_, sheet) = show("u7", blocked = true)
        // The unblock title uses the name "asha" that was passed to show(), not the user id.
        assertEquals("Unblock asha?", sheet.requireView().requireViewById<TextView>(R.id.tv_title_warning_dialog).text.toString())

        tap(sheet, R.id.block_button)
        assertFalse(repository.isBlocked("u7"))
    }

    @Test
    fun signedOutBlockAsksForSignInAndAnUnreachableBackendLeavesTheSheetOpen() {
        // No SignInSteps call comes before this, so the first tap happens while signed out.
        val (activity, sheet) = show("u1", blocked = false)
        tap(sheet, R.id.block_button)
        // Signed out, the tap ends in RequiredLogin with "blockButton" as the login referrer.
        // After one more idle, the sheet shows the login prompt as its own child fragment.
        assertEquals("blockButton", (sheet.viewModel.uiState.value as ProfilePrivacyState.RequiredLogin).loginNavigationData.referrer)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(sheet.childFragmentManager.findFragmentByTag("LoginPromptFragment") is LoginPromptFragment)

        // After signing in, the offline repository makes the second tap reach the backend and
        // fail. The state becomes Error and the sheet stays in the activity.
        SignInSteps.withNumber()
        (component.chatRepositoryProvider.get() as InMemoryChatRepository).offline = true
        tap(sheet, R.id.block_button)
        assertTrue(sheet.viewModel.uiState.value is ProfilePrivacyState.Error)
        assertTrue(activity.supportFragmentManager.findFragmentByTag("BlockUserFragment") != null)
    }
}
