package app.synccontact

import sharechat.library.cvo.contactsync.SyncStatus

/** The contact sync's screen state: where the sync is, whether there was nothing to sync, whether contacts show in the inbox. */
data class SyncContactStateHolder(
    val status: SyncStatus = SyncStatus.IDLE,
    val noContacts: Boolean = false,
    val isContactsVisibleInInbox: Boolean = false,
)
