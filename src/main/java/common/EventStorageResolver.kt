/*
 * Returns the analytics it is given for every name, so all events go to one store.
 */
package common

import app.analytics2.AnalyticsEventsUtil

/** The store that analytics events of [name] go to: here, the analytics that keep them all. */
object EventStorageResolver {
    fun resolve(analytics: AnalyticsEventsUtil, name: String): AnalyticsEventsUtil = analytics
}
