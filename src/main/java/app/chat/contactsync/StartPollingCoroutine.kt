/*
 * Turns a polled server status string into a local SyncStatus and passes it, with the session, to
 * handleSyncStatus.
 */
package app.chat.contactsync

import app.contacts.sync.SyncTransactionStatus
import batchsync.SyncSessionStatus
import sharechat.library.cvo.contactsync.SyncStatus

suspend fun SyncContactPresenter.startPolling(syncInfo: SyncSessionStatus, response: SyncTransactionStatus) {
            // valueOf throws for a string that names no SyncStatus constant.
            var status = SyncStatus.valueOf(response.status)
            // NOT_FOUND and IDLE count as failure, COMPLETED passes through, and any other status
            // becomes IN_PROCESS.
            status = when (status) {
                SyncStatus.NOT_FOUND, SyncStatus.IDLE -> {
                    SyncStatus.FAILED
                }
                SyncStatus.COMPLETED -> {
                    status
                }
                else -> {
                    SyncStatus.IN_PROCESS
                }
            }
            SyncContactPresenter.handleSyncStatus(this, syncInfo, status)
        }
