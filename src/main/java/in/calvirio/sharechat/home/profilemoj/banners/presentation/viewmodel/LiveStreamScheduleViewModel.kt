/*
 * Holds the reminder sheet's state for the profile's scheduled lives in one StateFlow. Each update
 * replaces the whole state, so collectors always see visibility, reminder type and schedule id
 * together.
 */
package `in`.calvirio.sharechat.home.profilemoj.banners.presentation.viewmodel

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** A change of the viewer's reminder for a scheduled live: [subscriptionType] null is none. */
data class UpdateSubscriptionStateAction(val subscriptionType: String?, val scheduleId: String?)

/** The scheduled live's reminder sheet: whether it shows, and the reminder the viewer has set. */
data class SubscriptionSheetState(val visible: Boolean = false, val subscriptionType: String? = null, val scheduleId: String? = null) {
    /**
     * Only the type counts: a null type is not subscribed, whatever the schedule id.
     */
    val isSubscribed: Boolean get() = subscriptionType != null
}

/** The profile's scheduled live streams (the banners under the header) and the viewer's reminder. */
class LiveStreamScheduleViewModel : ViewModel() {
    /**
     * The mutable flow kept private behind the read-only state; it starts hidden, with no
     * reminder.
     */
    private val stateFlow = MutableStateFlow(SubscriptionSheetState())
    val state: StateFlow<SubscriptionSheetState> get() = stateFlow

    fun updateSubscriptionState(visible: Boolean, action: UpdateSubscriptionStateAction) {
        // Replaces rather than merges: an action with a null type clears the reminder even while
        // the sheet stays visible.
        stateFlow.value = SubscriptionSheetState(visible, action.subscriptionType, action.scheduleId)
    }
}
