package batchsync

import sharechat.library.cvo.contactsync.SyncStatus

/** A contact sync as the device keeps it: its id, where it is, and since when. */
data class SyncSessionStatus(val syncId: String, val status: SyncStatus, val timestamp: Long, val tag: String = "")
