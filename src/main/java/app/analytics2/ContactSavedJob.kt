/*
 * Stores whether a contact was saved, tagged with the signed-in user's id and language.
 */
package app.analytics2

import app.event2.ContactSavedEvent
import kotlinx.coroutines.CoroutineScope

suspend fun AnalyticsEventsUtil.ContactSavedJob(scope: CoroutineScope, contactSaved: Boolean) {
    // Without a user, nothing is recorded.
    val user = authManager.getUserOrNull() ?: return
    eventStorage.trackEvent(
        ContactSavedEvent(
            user.userLanguage?.englishName, user.userId, contactSaved = contactSaved
        )
    )
}
