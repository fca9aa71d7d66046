/*
 * Reduces the Orbit state to a copy in which only the inbox contact visibility flag changes.
 */
package app.chat.contactsync

import app.synccontact.SyncContactStateHolder
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

suspend fun <SE : Any> SimpleSyntax<SyncContactStateHolder, SE>.updateContactVisibleInInboxState(isVisible: Boolean) {
    reduce { state.copy(isContactsVisibleInInbox = isVisible) }
}
