package favourites.data

import app.analytics2.AnalyticsEventsUtil
import javax.inject.Inject

/** The saved lists' analytics events. */
class FavouritesAnalyticsManager @Inject constructor(private val analytics: AnalyticsEventsUtil) {
    /** An edit of a list's details: "save" or "delete". */
    fun trackListEdited(listId: String, action: String) =
        analytics.track("favourite_list_edited", mapOf("listId" to listId, "action" to action))
}
