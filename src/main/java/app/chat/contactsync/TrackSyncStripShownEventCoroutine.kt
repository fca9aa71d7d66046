/*
 * Records a SYNC_SHOWN analytics event with the sync type fixed to manual, for the given source
 * and screen.
 */
package app.chat.contactsync

import moj.feature.chat.contactsync.presentation.SyncContactViewModel
import sharechat.library.cvo.contactsync.SyncContactAction

suspend fun SyncContactViewModel.trackSyncStripShownEvent(sourceTag: String, screenName: String) {
    analytics.storeSyncContactEvent(SyncContactAction.SYNC_SHOWN, sourceTag, "manual", screenName)
}
