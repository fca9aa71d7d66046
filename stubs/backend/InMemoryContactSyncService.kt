package backend

import app.chat.contactsync.ContactSyncService
import app.chat.contactsync.PhoneContact
import app.contacts.sync.SyncTransactionStatus
import java.util.concurrent.ConcurrentHashMap

/**
 * Stand-in: the contact-sync backend can't be had. It keeps each sync's batches; the first poll of
 * a sync finds it in process, the next done, with the contacts whose numbers are in [registered]
 * (number to user id). An unknown sync is not found; while [offline] it refuses.
 */
class InMemoryContactSyncService : ContactSyncService {
    val batches = ConcurrentHashMap<String, MutableList<PhoneContact>>()
    val registered = ConcurrentHashMap<String, String>()
    private val polls = ConcurrentHashMap<String, Int>()

    @Volatile
    var offline = false

    override suspend fun uploadBatch(syncId: String, batchId: String, contacts: List<PhoneContact>) {
        if (offline) throw java.io.IOException("backend unreachable")
        batches.getOrPut(syncId) { java.util.Collections.synchronizedList(mutableListOf()) } += contacts
    }

    override suspend fun syncStatus(syncId: String): SyncTransactionStatus {
        if (offline) throw java.io.IOException("backend unreachable")
        val contacts = batches[syncId] ?: return SyncTransactionStatus("NOT_FOUND")
        if (polls.merge(syncId, 1, Int::plus)!! < 2) return SyncTransactionStatus("IN_PROCESS")
        return SyncTransactionStatus("COMPLETED", contacts.mapNotNull { c -> registered[c.mobile]?.let { c.mobile to it } }.toMap())
    }
}
