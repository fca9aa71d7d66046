/*
 * Records a NEW_PERMISSION analytics event with the sync type fixed to manual, for the given
 * source and screen.
 */
package app.chat.contactsync

import moj.feature.chat.contactsync.presentation.SyncContactViewModel
import sharechat.library.cvo.contactsync.SyncContactAction

suspend fun SyncContactViewModel.trackSyncNewPermissionEvent(sourceTag: String, screenName: String) {
    analytics.storeSyncContactEvent(SyncContactAction.NEW_PERMISSION, sourceTag, "manual", screenName)
}
