/*
 * Passes a sync contact action, with its source, sync type and screen, to the analytics store.
 */
package app.chat.contactsync

import sharechat.library.cvo.contactsync.SyncContactAction

suspend fun SyncContactPresenter.sendSyncContactEvent(action: SyncContactAction, sourceTag: String, syncType: String, screenName: String) {
    syncAnalytics.storeSyncContactEvent(action, sourceTag, syncType, screenName)
}
