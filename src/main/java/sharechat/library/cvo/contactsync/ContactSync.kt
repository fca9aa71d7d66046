/*
 * Holds the contact-sync status and action enums, and the Room entity that records which batches
 * belong to which sync.
 */
package sharechat.library.cvo.contactsync

import androidx.room.Entity
import androidx.room.PrimaryKey

/** Where a contact sync is: the app's own steps, and the server's answers to a poll. */
enum class SyncStatus { IDLE, SYNCING, SYNC_BATCHES_MAPPED, IN_PROCESS, SYNC_COMPLETE, COMPLETED, NOT_FOUND, FAILED }

/** The contact-sync steps that are tracked. */
enum class SyncContactAction { SYNC_SHOWN, NEW_PERMISSION, SYNC, SYNC_STARTED, SYNC_COMPLETED, SYNC_FAILED }

/** A batch of a sync's contacts, as sent to the server (table batch_info). */
@Entity(tableName = "batch_info")
class BatchInfoEntity {
    /**
     * The key is batchId, so BatchInfoDao's REPLACE insert overwrites a batch sent again.
     */
    @PrimaryKey
    var batchId: String = ""
    /**
     * BatchInfoDao lists and deletes rows by this id.
     */
    var syncId: String = ""
    var size: Int = 0
}
