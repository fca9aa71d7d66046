/*
 * Runs the prompts after sign-in and the contact sync, against in-memory backends from the app's
 * component. Device contacts are served by a fake ContentProvider registered under the contacts
 * authority. waitFor idles the main looper while it polls, so work posted there can run. The first
 * test drives the activity from name entry to the sync popup. The others drive the sync presenter
 * directly, with a view that records every status it is given, and seed the presenter's sync state
 * store to pick the session it finds.
 */
package app.chat.contactsync

import android.content.ContentProvider
import android.content.ContentValues
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import app.postlogin.Route
import backend.InMemoryContactSyncService
import backend.InMemoryUserService
import batchsync.SyncSessionStatus
import component.AppComponent
import `in`.calvirio.sharechat.FullApplication
import `in`.calvirio.sharechat.postLoginPrompts.PostLoginActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowContentResolver
import sharechat.library.cvo.contactsync.SyncStatus

/** The prompts after sign-in (started by their intent: sign-in is not here) and the contact sync they run. */
@RunWith(RobolectricTestRunner::class)
class PostLoginAndContactSyncTest {
    private val app = RuntimeEnvironment.getApplication() as FullApplication
    private val component = app.componentManager.generatedComponent() as AppComponent
    private val backend = component.contactSyncServiceProvider.get() as InMemoryContactSyncService

    /** The device's contacts, as the contacts provider answers. */
    class Contacts(private val rows: List<Pair<String, String>>) : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?) =
            MatrixCursor(projection).apply { rows.forEach { addRow(arrayOf(it.first, it.second)) } }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }

    /**
     * Each call registers a new provider for the contacts authority, so a later call changes which
     * contacts the next sync reads.
     */
    private fun contacts(vararg rows: Pair<String, String>) =
        ShadowContentResolver.registerProviderInternal("com.android.contacts", Contacts(rows.toList()))

    /**
     * Polls for up to 15 seconds and fails with a message naming what it waited for.
     */
    private fun waitFor(what: String, check: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!check()) {
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun theNameIsSavedThenThePopupSyncsTheContactsFoundOnTheApp() {
        contacts("Ravi" to "+911", "Mum" to "+912")
        // Only the first number is registered on the backend, so only that contact is matched to a
        // user.
        backend.registered["+911"] = "u2"
        val activity = Robolectric.buildActivity(PostLoginActivity::class.java).setup().get()
        // The activity opens on the name completion route. Submitting a name saves it through the
        // user service and moves to the popup, and the back stack keeping one entry shows the
        // popup replaced the name screen.
        assertEquals(Route.NameCompletionRoute.instance.route, activity.navController.currentRoute)
        activity.nameViewModel.onNameChanged("Asha")
        activity.nameViewModel.onSubmit()
        waitFor("the popup") { activity.navController.currentRoute == Route.ContactSyncPopupRoute.instance.route }
        assertEquals(listOf("Asha"), (component.userServiceProvider.get() as InMemoryUserService).names)
        assertEquals(1, activity.navController.backStack.size)

        activity.viewModel.onContactsPermissionGranted()
        waitFor("the sync") { activity.viewModel.container.stateFlow.value.isContactsVisibleInInbox }
        assertEquals(SyncStatus.SYNC_COMPLETE, activity.viewModel.container.stateFlow.value.status)
        // Both contacts go up in a single batch, and the matched one is stored in the contact DAO
        // with the user id the backend returned.
        assertEquals(2, backend.batches.values.single().size)
        val dao = component.appDatabase.get().getContactDao()
        assertEquals("u2", runBlocking(Dispatchers.IO) { dao.loadContactEntityWithPhoneNumber("+911") }!!.shareChatUserId)
    }

    @Test
    fun noContactsEndsTheSyncAndAStaleRecordIsCleanedUpBeforeANewOne() = runBlocking {
        contacts()
        val presenter = component.syncContactPresenterProvider.get()
        val seen = mutableListOf<SyncStatus>()
        var none = false
        presenter.view = object : SyncContactView {
            override fun onSyncStatusChanged(status: SyncStatus, isColdStart: Boolean) { seen += status }
            override fun noContactsToSync() { none = true }
        }
        // With no contacts, noContactsToSync has already been called when initialiseSync returns,
        // so the check needs no wait.
        presenter.initialiseSync(false, "test")
        assertTrue(none)

        // An unfinished sync three hours old is stale: its record goes and a new sync starts.
        contacts("Ravi" to "+911")
        // Stored as SYNCING 3 × 3,600,000 ms = 10,800,000 ms ago, so the sync started here gets a
        // fresh id and reports SYNCING.
        presenter.syncStateStore.save(SyncSessionStatus("old", SyncStatus.SYNCING, System.currentTimeMillis() - 3 * 3_600_000L))
        presenter.initialiseSync(false, "test")
        assertNotEquals("old", presenter.getSyncInfo()!!.syncId)
        assertEquals(SyncStatus.SYNCING, seen.last())
    }

    @Test
    fun aSyncTheServerDoesNotKnowFails() = runBlocking {
        val presenter = component.syncContactPresenterProvider.get()
        val seen = java.util.concurrent.CopyOnWriteArrayList<SyncStatus>()
        presenter.view = object : SyncContactView {
            override fun onSyncStatusChanged(status: SyncStatus, isColdStart: Boolean) { seen += status }
            override fun noContactsToSync() {}
        }
        // A session stored as batches mapped, whose id the in-memory backend has no record of.
        presenter.syncStateStore.save(SyncSessionStatus("lost", SyncStatus.SYNC_BATCHES_MAPPED, System.currentTimeMillis()))
        presenter.initialiseSync(false, "test")
        waitFor("the failure") { SyncStatus.FAILED in seen }
        assertEquals(SyncStatus.FAILED, presenter.getSyncInfo()!!.status)
    }

    @Test
    fun aFinishedSyncWhoseContactsCannotBeFetchedFails() = runBlocking(Dispatchers.IO) {
        val presenter = component.syncContactPresenterProvider.get()
        val seen = mutableListOf<SyncStatus>()
        presenter.view = object : SyncContactView {
            override fun onSyncStatusChanged(status: SyncStatus, isColdStart: Boolean) { seen += status }
            override fun noContactsToSync() {}
        }
        val info = SyncSessionStatus("s1", SyncStatus.SYNC_BATCHES_MAPPED, System.currentTimeMillis())
        presenter.syncStateStore.save(info)
        backend.offline = true
        // Offline, the contacts of a completed sync cannot be fetched. The only status reported is
        // FAILED, in place of COMPLETED, and the stored session is failed too.
        SyncContactPresenter.handleSyncStatus(presenter, info, SyncStatus.COMPLETED)
        assertEquals(listOf(SyncStatus.FAILED), seen)
        assertEquals(SyncStatus.FAILED, presenter.getSyncInfo()!!.status)
    }
}
