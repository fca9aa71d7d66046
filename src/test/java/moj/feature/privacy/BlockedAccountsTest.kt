/*
 * Walks from the more settings screen to the blocked accounts list, building each activity from
 * the intent the previous one started, then unblocks a user from a row through the block sheet.
 * The list loads off the main thread, so waitFor() polls the main looper for up to ten seconds.
 * openList() then measures and lays out the RecyclerView by hand so its rows exist as child views.
 * Blocked users are set up through the in-memory chat repository, and its offline flag makes the
 * load fail.
 */
package moj.feature.privacy

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.InMemoryChatRepository
import component.AppComponent
import `in`.calvirio.sharechat.FullApplication
import `in`.calvirio.sharechat.R
import `in`.calvirio.sharechat.common.base.fragmentLauncher.FragmentLauncherActivity
import `in`.calvirio.sharechat.home.profilemoj.settings.MoreSettingsActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import moj.feature.login.SignInSteps
import moj.feature.privacy.ui.blockedaccounts.BlockedAccountsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** More settings opens the blocked accounts list; a row's button unblocks its user through the block sheet. */
@RunWith(RobolectricTestRunner::class)
class BlockedAccountsTest {
    private val component get() = (RuntimeEnvironment.getApplication() as FullApplication).generatedComponent() as AppComponent
    /**
     * Like component, this is a getter, so each use reads whatever repository the current
     * component provides.
     */
    private val repository get() = component.chatRepositoryProvider.get() as InMemoryChatRepository

    /** Opens more settings, taps its blocked accounts row and opens the screen it asks for. */
    private fun openList(): Pair<FragmentLauncherActivity, RecyclerView> {
        val settings = Robolectric.buildActivity(MoreSettingsActivity::class.java).setup().get()
        settings.requireViewById<View>(R.id.more_settings_blocked_accounts).performClick()
        val next: Intent = shadowOf(settings).nextStartedActivity
        val activity = Robolectric.buildActivity(FragmentLauncherActivity::class.java, next).setup().get()
        // single() fails the test unless the launcher holds exactly one fragment.
        val fragment = activity.supportFragmentManager.fragments.single() as BlockedAccountsFragment
        // Loading counts as finished once the list has items or the empty view is visible, which
        // covers a full list, an empty one and a failed load.
        waitFor { fragment.view?.findViewById<RecyclerView>(R.id.blocked_accounts_list)?.adapter?.itemCount != 0 ||
            fragment.view?.findViewById<View>(R.id.blocked_accounts_empty)?.visibility == View.VISIBLE }
        val list = fragment.requireView().requireViewById<RecyclerView>(R.id.blocked_accounts_list)
        // Without a measure and layout pass the RecyclerView creates no child views, and
        // getChildAt would find nothing.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        return activity to list
    }

    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        shadowOf(Looper.getMainLooper()).idle()
        while (!done() && System.currentTimeMillis() < end) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /**
     * Returns a row's shown name and its button. i indexes laid-out children, so only rows that
     * fit in the 1080 by 1920 layout can be read.
     */
    private fun row(list: RecyclerView, i: Int) = list.getChildAt(i).let {
        it.requireViewById<TextView>(R.id.blocked_user_name).text.toString() to it.requireViewById<TextView>(R.id.blocked_user_button)
    }

    @Test
    fun aBlockedUserIsListedAndUnblockedFromTheList() {
        SignInSteps.withNumber()
        runBlocking { repository.blockUser("u1"); repository.blockUser("u2") }
        // Asha's profile, once opened, keeps her name on the device.
        navigation2.NavigationUtils.openProfile(RuntimeEnvironment.getApplication(), "u1", "profile_views")
        Robolectric.buildActivity(FragmentLauncherActivity::class.java, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity).setup()
        waitFor { runBlocking(Dispatchers.IO) { component.appDatabase.get().postDao().loadUsers(listOf("u1")) }.isNotEmpty() }
        val (activity, list) = openList()
        // u1 shows her stored name, while u2, whose profile was never opened, shows the raw id.
        assertEquals(listOf("Asha", "u2"), (0 until list.childCount).map { row(list, it).first })
        assertEquals("Unblock", row(list, 0).second.text.toString())

        row(list, 0).second.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The sheet is a child of the list's fragment rather than of the activity, and it is found
        // under the same tag the profile uses.
        val sheet = activity.supportFragmentManager.fragments.single().childFragmentManager.findFragmentByTag("BlockUserFragment")!!
        assertEquals("Unblock asha?", sheet.requireView().requireViewById<TextView>(R.id.tv_title_warning_dialog).text.toString())
        sheet.requireView().requireViewById<View>(R.id.block_button).performClick()
        // The sheet removing itself marks the end of the unblock call.
        waitFor { !sheet.isAdded }
        assertFalse(repository.isBlocked("u1"))
        // The row stays, now offering to block again.
        assertEquals("Block", row(list, 0).second.text.toString())
        assertEquals("Unblock", row(list, 1).second.text.toString())
    }

    @Test
    fun anUnreachableBackendShowsNoBlockedAccounts() {
        // u1 is blocked first, so an empty list can only come from the failed offline load, not
        // from there being nobody to list.
        runBlocking { repository.blockUser("u1") }
        repository.offline = true
        val (activity, list) = openList()
        assertEquals(0, list.adapter!!.itemCount)
        val fragment = activity.supportFragmentManager.fragments.single()
        assertEquals(View.VISIBLE, fragment.requireView().requireViewById<View>(R.id.blocked_accounts_empty).visibility)
        // A failed load opens no block sheet.
        assertNull(fragment.childFragmentManager.findFragmentByTag("BlockUserFragment"))
    }
}
