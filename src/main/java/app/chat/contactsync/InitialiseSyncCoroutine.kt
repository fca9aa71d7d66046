/*
 * Decides, on entry, whether to resume a running contact sync, replay a stored one, or clear it
 * and start fresh. A sync already running in syncStateStore wins. Otherwise stale or expired
 * stored info is cleaned up, while live info is reported to the view by status. Only when no info
 * exists, or after cleanup, are contacts fetched to begin a new sync.
 */
package app.chat.contactsync

import app.util2.BlockingRunner
import java.util.Calendar
import kotlinx.coroutines.withContext
import sharechat.library.cvo.contactsync.SyncStatus

suspend fun SyncContactPresenter.initialiseSync(retryOnEmpty: Boolean, tag: String) {
    // A true result means a sync is already running under this key, so stored info is never read.
    if (syncStateStore.resumeSync("SyncContactsInformation")) {
        view?.onSyncStatusChanged(SyncStatus.SYNCING, false)
        return
    }
    val syncInfo = getSyncInfo()
    // With no stored info, retryOnEmpty returns early; otherwise it falls through to start a new
    // sync.
    if (syncInfo == null && retryOnEmpty) return
    if (syncInfo != null) {
        // An unfinished sync is stale after two hours, any sync expires after seven days
        val strip = (syncInfo.status != SyncStatus.COMPLETED
            && (System.currentTimeMillis() - syncInfo.timestamp) > 7_200_000L)
        // Example: a timestamp eight days old is below now minus seven days, so isExpired is true.
        val isExpired = Calendar.getInstance().apply { add(Calendar.DATE, -7) }.timeInMillis > syncInfo.timestamp
        if (strip || isExpired) {
            // The cleanup runs on the io scheduler, and control then falls through to fetching
            // contacts.
            val result = withContext(syncStateStore.schedulerProvider.io()) {
                syncStateStore.cleanUpBatchesForSync(syncInfo.syncId)
            }
            BlockingRunner.process(result)
        } else {
            when (syncInfo.status) {
                SyncStatus.SYNC_COMPLETE -> {
                    val batchIds = syncStateStore.appDatabase.batchInfoDao()
                        .getAllBatchIdsForSyncId(syncInfo.syncId)
                    onSyncComplete(true, syncInfo, batchIds)
                    view?.onSyncStatusChanged(SyncStatus.SYNC_COMPLETE, isColdStart = false)
                    return
                }
                SyncStatus.SYNC_BATCHES_MAPPED -> {
                    SyncContactPresenter.startSyncFlow(this, syncInfo)
                    view?.onSyncStatusChanged(SyncStatus.SYNC_BATCHES_MAPPED, isColdStart = false)
                    return
                }
                else -> {
                    view?.onSyncStatusChanged(SyncStatus.COMPLETED, isColdStart = false)
                    return
                }
            }
        }
    }
    // An empty list becomes null, so the view gets noContactsToSync instead of a new sync.
    val contacts = syncContactRepository.fetchContacts().takeIf { it.isNotEmpty() }
    contacts?.let {
        syncStateStore.startSync("SyncContactsInformation", tag, it)
        view?.onSyncStatusChanged(status = SyncStatus.SYNCING, isColdStart = false)
    } ?: view?.noContactsToSync()
}
