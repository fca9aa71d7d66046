/*
 * Emits the server's sync status for one syncId every two seconds for as long as the flow is
 * collected.
 */
package app.chat.contactsync

import d51.Result2
import app.contacts.sync.SyncTransactionStatus
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.withContext

fun SyncContactPresenter.poll(syncId: String): Flow<SyncTransactionStatus> = channelFlow {
    // The loop ends once the collector cancels; failed or null responses emit nothing and polling
    // goes on.
    while (!isClosedForSend) {
        val response = withContext(schedulerProvider.io()) {
            syncInfoRepository.pollSyncStatus(syncId)
        }
        if (response is Result2.Success) {
            response.data?.let { send(it) }
        }
        delay(2000L)
    }
}
