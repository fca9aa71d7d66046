package app.contacts.sync

/** The server's answer to a sync's poll: a [sharechat.library.cvo.contactsync.SyncStatus] name, and the contacts found on the app. */
data class SyncTransactionStatus(val status: String, val matched: Map<String, String> = emptyMap())
