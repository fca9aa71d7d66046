/*
 * Checks which events bypass batching, first with no rules and then with name rules and number
 * rules.
 */
package analytics.filter

import app.events.LiveEvents
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import sharechat.library.cvo.MojEventType

class LiveEventProviderTest {
    private val provider = liveEventProvider()

    @Test
    fun onlyUnbatchableTypesBypassWithoutRules() {
        assertTrue(provider.shouldBypassBatch(MojEventType.LoginEvent, -1))
        assertFalse(provider.shouldBypassBatch(MojEventType.ContactSaved, -1))
    }

    @Test
    fun rulesMatchNamesIgnoringCaseAndRt16ByNumber() {
        // CONTACT_SAVED matches ContactSaved regardless of case, and the rt16 rule matches only
        // the number 7.
        provider.rules = listOf(LiveEvents("CONTACT_SAVED", null), LiveEvents("rt16", "7"))
        assertTrue(provider.shouldBypassBatch(MojEventType.ContactSaved, -1))
        assertTrue(provider.shouldBypassBatch(MojEventType.Rt16Event, 7))
        assertFalse(provider.shouldBypassBatch(MojEventType.Rt16Event, 8))
        // PostShare matches no rule and is not in the built-in bypass set, so it stays batched.
        assertFalse(provider.shouldBypassBatch(MojEventType.PostShare, -1))
        // A stored event: a numbered one by its number, any other rt16 event by none.
        assertTrue(provider.shouldBypassBatch(object : app.events.BaseEvent(7) {}))
        // A stored event named feed_end matches neither rule, so it stays batched.
        assertFalse(provider.shouldBypassBatch(app.analytics2.AnalyticsEventsUtil.StoredEvent("feed_end", emptyMap())))
    }
}
