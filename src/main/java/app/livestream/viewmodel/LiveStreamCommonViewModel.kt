/*
 * A generic base whose store starts from the initial state the subclass passes in. The gift queue
 * flag is written by StartStopQueueCoroutine in SettingJobs.
 */
package app.livestream.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.livestream.analytics.LiveStreamAnalyticsManager
import app.store.StoreContainer
import app.store.StoreHost

/**
 * The base of the live-stream screens' view models: their store, the session's analytics and
 * whether the gift queue runs.
 */
open class LiveStreamCommonViewModel<S, E>(
    initialState: S,
    @JvmField val liveStreamAnalyticsManager: LiveStreamAnalyticsManager,
) : ViewModel(), StoreHost<S> {
    /**
     * Built during construction, so initialState is the store's first value, and the store's work
     * is bound to viewModelScope.
     */
    override val container = StoreContainer(initialState, viewModelScope)

    /** True while gifts are queued for display; the gift box setting starts and stops it. */
    var isGiftQueueRunning: Boolean = false
}
