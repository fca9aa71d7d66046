/*
 * Appends screen events to a public synchronized list; anyone iterating it must hold the list's
 * lock while doing so.
 */
package analytics.base

import javax.inject.Inject
import javax.inject.Singleton

/** Keeps the screen events the app records (their upload is not part of this app). */
@Singleton
class BaseAnalyticsManager @Inject constructor() {
    val events: MutableList<Any> = java.util.Collections.synchronizedList(mutableListOf())

    fun recordEvent(event: Any) {
        events.add(event)
    }
}
