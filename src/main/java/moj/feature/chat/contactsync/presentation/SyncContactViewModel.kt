/*
 * Connects the contact-sync presenter to Orbit state. The view model registers itself as the
 * presenter's view, and the presenter's callbacks reduce the sync status and the no-contacts flag
 * into SyncContactStateHolder. onCleared unregisters it again. A sync starts through
 * onContactsPermissionGranted, which must be called only after the permission is granted.
 */
package moj.feature.chat.contactsync.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.chat.contactsync.SyncAnalytics
import app.chat.contactsync.SyncContactPresenter
import app.chat.contactsync.SyncContactView
import app.chat.contactsync.initialiseSync
import app.chat.contactsync.trackSyncNewPermissionEvent
import app.chat.contactsync.updateContactVisibleInInboxState
import app.synccontact.SyncContactStateHolder
import kotlinx.coroutines.launch
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.container
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.reduce
import sharechat.library.cvo.contactsync.SyncStatus

/**
 * A contact-sync prompt's view model: the sync runs through [presenter] once contacts may be read,
 * and its progress is the state; once done, the contacts show in the inbox.
 */
open class SyncContactViewModel(
    val analytics: SyncAnalytics,
    val presenter: SyncContactPresenter,
    val sourceTag: String,
    val screenName: String,
) : ViewModel(), ContainerHost<SyncContactStateHolder, Any>, SyncContactView {
    /**
     * Scoped to viewModelScope, so intents stop running once the view model is cleared.
     */
    override val container: Container<SyncContactStateHolder, Any> = viewModelScope.container(SyncContactStateHolder())

    init {
        // From construction onward, the presenter's callbacks arrive here; onCleared undoes this.
        presenter.view = this
    }

    /** Contacts may now be read: tracked, then the sync starts (or the one under way goes on). */
    fun onContactsPermissionGranted() {
        viewModelScope.launch {
            trackSyncNewPermissionEvent(sourceTag, screenName)
            // Runs in the same coroutine after the permission event is tracked, so the tracking
            // call comes first.
            presenter.initialiseSync(false, sourceTag)
        }
    }

    override fun onSyncStatusChanged(status: SyncStatus, isColdStart: Boolean) {
        intent {
            reduce { state.copy(status = status) }
            // Only the complete status marks contacts as visible in the inbox; every other status
            // updates the state alone.
            if (status == SyncStatus.SYNC_COMPLETE) updateContactVisibleInInboxState(true)
        }
    }

    override fun noContactsToSync() {
        intent { reduce { state.copy(noContacts = true) } }
    }

    override fun onCleared() {
        // Cleared so the presenter stops calling a view model that no longer exists.
        presenter.view = null
    }
}
