/*
 * Seeds the fetched settings for an application id, loads the deprecated events from them, then
 * filters one list twice, before and after enabling the filter.
 */
package analytics.events3

import app.auth.BattleReminderSource
import com.facebook.appevents.d_2
import com.facebook.internal.p_2
import com.facebook.internal.r_2
import org.junit.Assert.assertEquals
import org.junit.Test

/** The example: app settings mark events deprecated, and the filter drops them once enabled. */
class DeprecatedEventManagerTest {
    @Test
    fun loadsDeprecatedEventsFromSettingsAndDropsThem() {
        BattleReminderSource.setApplicationId("app-1")
        // old_open is marked wholly deprecated, while buy only loses its coupon parameter.
        r_2.fetched["app-1"] = p_2("""{"old_open":{"is_deprecated_event":true},"buy":{"deprecated_param":["coupon"]}}""")
        DeprecatedEventManager.instance.loadDeprecatedEvents()
        assertEquals(listOf("coupon"), DeprecatedEventManager.deprecatedParams.single { it.eventName == "buy" }.deprecatedParams)

        val events = arrayListOf(d_2("old_open"), d_2("buy"), d_2("view"))
        DeprecatedEventManager.filterDeprecatedEvents(events)
        assertEquals(3, events.size) // not enabled yet: all pass
        DeprecatedEventManager.deprecatedEnabled = true
        DeprecatedEventManager.filterDeprecatedEvents(events)
        // Filtering changes the list in place; only the wholly deprecated event goes, and buy
        // stays.
        assertEquals(listOf("buy", "view"), events.map { it.e })
    }
}
