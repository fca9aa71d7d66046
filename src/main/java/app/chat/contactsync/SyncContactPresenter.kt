/*
 * Syncs the device's phone contacts with a backend in two stages. SyncStateStore first records a
 * new sync in shared preferences, stores one batch row for each 100 contacts and uploads the
 * batches in order. When all are sent, it marks the batches mapped and calls the hook that
 * SyncContactPresenter installs in init. The presenter then collects its polling flow.
 * handleSyncStatus stops polling on COMPLETED, where the server's status is read again to store
 * the matched contacts, or on FAILED. Only one sync record is kept, and each save overwrites it.
 */
package app.chat.contactsync

import analytics.model.AnalyticsEvent
import analytics2.EventStorage
import android.content.Context
import android.provider.ContactsContract
import app.contacts.sync.SyncTransactionStatus
import batchsync.SyncSessionStatus
import d51.ChatError
import d51.Result2
import dispatchers.DispatcherProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import sharechat.library.cvo.ContactEntity
import sharechat.library.cvo.MojEventType
import sharechat.library.cvo.contactsync.BatchInfoEntity
import sharechat.library.cvo.contactsync.SyncContactAction
import sharechat.library.cvo.contactsync.SyncStatus
import sharechat.library.storage.AppDatabase
import java.util.UUID

/** A phone contact as read from the device. */
data class PhoneContact(val name: String?, val mobile: String)

/** What the sync tells its screen. */
interface SyncContactView {
    fun onSyncStatusChanged(status: SyncStatus, isColdStart: Boolean)
    fun noContactsToSync()
}

/** The backend's contact sync: batches of contacts in, the sync's status (and the contacts on the app) out. */
interface ContactSyncService {
    suspend fun uploadBatch(syncId: String, batchId: String, contacts: List<PhoneContact>)
    suspend fun syncStatus(syncId: String): SyncTransactionStatus
}

/** The device's phone contacts. */
class SyncContactRepository(private val context: Context) {
    fun fetchContacts(): List<PhoneContact> {
        val phones = ContactsContract.CommonDataKinds.Phone.CONTENT_URI
        val columns = arrayOf(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER)
        // Rows with no number are skipped. A query that throws, such as one made without contacts
        // permission, or one that returns no cursor gives an empty list. use closes the cursor.
        return runCatching {
            context.contentResolver.query(phones, columns, null, null, null)?.use { cursor ->
                buildList { while (cursor.moveToNext()) cursor.getString(1)?.let { add(PhoneContact(cursor.getString(0), it)) } }
            }
        }.getOrNull().orEmpty()
    }
}

class SyncInfoRepository(private val service: ContactSyncService) {
    /**
     * Any exception from the service becomes Result2.Error, with the exception wrapped in
     * ChatError.Unknown.
     */
    suspend fun pollSyncStatus(syncId: String): Result2<SyncTransactionStatus, ChatError> = try {
        Result2.Success(service.syncStatus(syncId))
    } catch (e: Exception) {
        Result2.Error(ChatError.Unknown(e))
    }
}

class SyncContactEvent(val action: String, val sourceTag: String, val syncType: String, val screenName: String) :
    AnalyticsEvent(MojEventType.Rt16Event)

class SyncAnalytics(private val eventStorage: EventStorage) {
    fun storeSyncContactEvent(action: SyncContactAction, sourceTag: String, syncType: String, screenName: String) {
        // The action is sent as its enum constant's name.
        eventStorage.trackEvent(SyncContactEvent(action.name, sourceTag, syncType, screenName))
    }
}

/**
 * The sync as the device keeps it: the one under way (in this process), the last one's record, and
 * its batches. A started sync sends its contacts in batches of [BATCH_SIZE], then tells [onBatchesMapped].
 */
class SyncStateStore(
    context: Context,
    val appDatabase: AppDatabase,
    private val service: ContactSyncService,
    val schedulerProvider: DispatcherProvider,
    private val scope: CoroutineScope,
) {
    /**
     * Holds one sync record under the keys syncId, status, timestamp and tag.
     */
    private val prefs = context.getSharedPreferences("contact_sync", Context.MODE_PRIVATE)
    /**
     * The upload job from the last startSync call on this instance.
     */
    private var running: Job? = null
    var onBatchesMapped: ((SyncSessionStatus) -> Unit)? = null

    /** Whether the sync [name] is under way here already. */
    fun resumeSync(name: String): Boolean = running?.isActive == true

    fun startSync(name: String, tag: String, contacts: List<PhoneContact>) {
        // Each sync gets a random UUID. Saving it as SYNCING before the job starts lets
        // getSyncInfo see it at once.
        val info = SyncSessionStatus(UUID.randomUUID().toString(), SyncStatus.SYNCING, System.currentTimeMillis(), tag)
        save(info)
        running = scope.launch(schedulerProvider.io()) {
            // For example, 250 contacts give batches of 100, 100 and 50, each with its own UUID.
            // An empty list gives no batches and goes straight to mapped.
            val batches = contacts.chunked(BATCH_SIZE).map { UUID.randomUUID().toString() to it }
            // Batch rows are written before any upload, so they remain even when an upload fails.
            appDatabase.batchInfoDao().insert(batches.map { (id, list) ->
                BatchInfoEntity().apply { batchId = id; syncId = info.syncId; size = list.size }
            })
            try {
                // Batches are uploaded one at a time, in order. The first exception marks the sync
                // FAILED and stops, so later batches are not sent and onBatchesMapped is not
                // called.
                batches.forEach { (id, list) -> service.uploadBatch(info.syncId, id, list) }
            } catch (e: Exception) {
                save(info.copy(status = SyncStatus.FAILED))
                return@launch
            }
            val mapped = info.copy(status = SyncStatus.SYNC_BATCHES_MAPPED)
            save(mapped)
            // This runs on the io dispatcher. With no hook set, the sync stays at
            // SYNC_BATCHES_MAPPED.
            onBatchesMapped?.invoke(mapped)
        }
    }

    /** Drops a sync's batches and its record: how many batches there were. */
    fun cleanUpBatchesForSync(syncId: String): Int {
        // Clears the whole preferences file, so getSyncInfo returns null afterwards whichever sync
        // id was passed.
        prefs.edit().clear().apply()
        return appDatabase.batchInfoDao().deleteForSyncId(syncId)
    }

    fun getSyncInfo(): SyncSessionStatus? {
        val id = prefs.getString("syncId", null) ?: return null
        // The status is parsed with valueOf, so a stored name that is not in SyncStatus throws.
        // Defaults are 0 for timestamp and "" for tag.
        return SyncSessionStatus(id, SyncStatus.valueOf(prefs.getString("status", null)!!), prefs.getLong("timestamp", 0), prefs.getString("tag", "")!!)
    }

    fun save(info: SyncSessionStatus) {
        // All four keys are written together. apply makes them readable at once and writes them to
        // disk in the background.
        prefs.edit().putString("syncId", info.syncId).putString("status", info.status.name)
            .putLong("timestamp", info.timestamp).putString("tag", info.tag).apply()
    }

    companion object {
        const val BATCH_SIZE = 100
    }
}

/**
 * Syncs the phone's contacts with the backend: sends them, polls the sync every 2 s until the
 * server is done, then keeps the contacts found on the app.
 */
class SyncContactPresenter(
    val syncStateStore: SyncStateStore,
    val syncContactRepository: SyncContactRepository,
    val syncInfoRepository: SyncInfoRepository,
    val syncAnalytics: SyncAnalytics,
    private val scope: CoroutineScope,
) {
    var view: SyncContactView? = null
    private var pollJob: Job? = null
    val schedulerProvider: DispatcherProvider get() = syncStateStore.schedulerProvider

    init {
        // Whichever presenter was built last receives the store's batches-mapped call. A presenter
        // built after a sync has mapped its batches misses that sync.
        syncStateStore.onBatchesMapped = { startSyncFlow(this, it) }
    }

    fun getSyncInfo(): SyncSessionStatus? = syncStateStore.getSyncInfo()

    /** A finished sync: the contacts the server found on the app are kept; the record says so. */
    suspend fun onSyncComplete(success: Boolean, syncInfo: SyncSessionStatus, batchIds: List<String>) {
        // Asks the server again for this sync's status. The matched pairs it returns are what get
        // stored.
        val result = syncInfoRepository.pollSyncStatus(syncInfo.syncId)
        if (result !is Result2.Success) {
            // A failed re-poll marks the sync FAILED, unless the record passed in already says
            // SYNC_COMPLETE.
            if (syncInfo.status != SyncStatus.SYNC_COMPLETE) syncStateStore.save(syncInfo.copy(status = SyncStatus.FAILED))
            syncAnalytics.storeSyncContactEvent(SyncContactAction.SYNC_FAILED, syncInfo.tag, "manual", "SyncContacts")
            return
        }
        // Each matched entry is split into mobile and user id. If data or its list is null,
        // nothing is stored but the sync is still marked complete.
        val matched = result.data?.matched.orEmpty()
        syncStateStore.appDatabase.getContactDao().insert(matched.map { (mobile, userId) ->
            ContactEntity().apply { this.mobile = mobile; isShareChatUser = true; shareChatUserId = userId }
        })
        syncStateStore.save(syncInfo.copy(status = SyncStatus.SYNC_COMPLETE))
        // The record becomes SYNC_COMPLETE either way. Only the analytics action follows success.
        syncAnalytics.storeSyncContactEvent(if (success) SyncContactAction.SYNC_COMPLETED else SyncContactAction.SYNC_FAILED,
            syncInfo.tag, "manual", "SyncContacts")
    }

    companion object {
        @JvmStatic
        fun startSyncFlow(presenter: SyncContactPresenter, syncInfo: SyncSessionStatus) {
            // Cancelling first keeps a single poll running for each presenter.
            presenter.pollJob?.cancel()
            presenter.pollJob = presenter.scope.launch {
                // Each value the poll flow emits goes to startPolling together with the sync
                // record.
                presenter.poll(syncInfo.syncId).collect { presenter.startPolling(syncInfo, it) }
            }
        }

        /** The server's step: done (its contacts kept) or failed ends the polling; in process goes on. */
        @JvmStatic
        suspend fun handleSyncStatus(presenter: SyncContactPresenter, syncInfo: SyncSessionStatus, status: SyncStatus) {
            // Any other status, such as SYNCING, is only passed to the view, and polling
            // continues.
            when (status) {
                SyncStatus.COMPLETED -> {
                    presenter.onSyncComplete(true, syncInfo,
                        presenter.syncStateStore.appDatabase.batchInfoDao().getAllBatchIdsForSyncId(syncInfo.syncId))
                    // The view gets the status read back from the store: SYNC_COMPLETE after a
                    // successful re-poll, or FAILED when the re-poll failed or no record exists.
                    presenter.view?.onSyncStatusChanged(presenter.getSyncInfo()?.status ?: SyncStatus.FAILED, false)
                    // The poll job is cancelled only after the view is told. If this runs inside
                    // that job, the job stops at its next suspension point.
                    presenter.pollJob?.cancel()
                }
                SyncStatus.FAILED -> {
                    presenter.syncStateStore.save(syncInfo.copy(status = SyncStatus.FAILED))
                    presenter.view?.onSyncStatusChanged(SyncStatus.FAILED, false)
                    presenter.pollJob?.cancel()
                }
                else -> presenter.view?.onSyncStatusChanged(status, false)
            }
        }
    }
}
