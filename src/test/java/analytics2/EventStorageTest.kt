/*
 * Runs the app's event storage end to end under Robolectric, with the storage and an in-memory
 * event backend both taken from the application's generated component. Events enter through
 * trackEvent or trackJson and wait in the event DAO in the IDLE flush state. They leave when
 * flushAll runs, when the batch count fills, or when a network becomes available, while some types
 * are first tried live at once. The tests read the DAO counts per type and state and the requests
 * the backend recorded, each with its path and body.
 */
package analytics2

import android.net.ConnectivityManager
import app.event2.ContactSavedEvent
import app.event2.DeepLinkShareOpenedEvent
import app.events.BatchRequest
import app.events.LiveEvents
import backend.InMemoryEventService
import component.AppComponent
import `in`.calvirio.sharechat.FullApplication
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetwork
import sharechat.library.cvo.FlushState
import sharechat.library.cvo.MojEventType

@RunWith(RobolectricTestRunner::class)
class EventStorageTest {
    private val app = RuntimeEnvironment.getApplication() as FullApplication
    private val component = app.generatedComponent() as AppComponent
    private val storage = component.eventStorageProvider.get()
    /**
     * The cast relies on the component binding the event service to the in-memory backend; its
     * offline flag and received list are what these tests drive and read.
     */
    private val backend = component.eventServiceProvider.get() as InMemoryEventService

    /**
     * Number of stored events of one type in one flush state, read straight from the storage's
     * DAO.
     */
    private fun count(type: MojEventType, state: FlushState) = storage.eventDao.getCountByState(type, state)
    private fun contact() = ContactSavedEvent("Hindi", "u1", true)

    /**
     * Polls every 20 ms for up to 20 seconds for work done on other threads, then asserts the
     * condition once more, so a timeout fails the test instead of hanging it.
     */
    private fun awaitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20000
        while (!condition() && System.currentTimeMillis() < end) Thread.sleep(20)
        assertTrue(condition())
    }

    @Test
    fun failedSendsGoBackToWaitAndTheNextFlushSendsThem() = runBlocking {
        // With the backend offline, every send fails, both the live attempt and any batch.
        backend.offline = true
        storage.trackEvent(contact()).join()
        storage.trackEvent(DeepLinkShareOpenedEvent("u1", "d", "today", null, null, "x", "p1", "s")).join()
        // The live send failed too: that event now waits with the batched one.
        assertEquals(1, count(MojEventType.DeepLinkShareOpened, FlushState.IDLE))
        // A forced flush while offline records nothing and leaves the batched event IDLE, so a
        // failed batch goes back to waiting rather than being dropped.
        storage.flushAll(force = true)
        assertEquals(1, count(MojEventType.ContactSaved, FlushState.IDLE))
        assertTrue(backend.received.isEmpty())

        backend.offline = false
        // After reconnecting, a plain flush sends both waiting events, and the one whose live send
        // failed goes out under its batch path like the other.
        storage.flushAll()
        assertEquals(0, count(MojEventType.ContactSaved, FlushState.IDLE) + count(MojEventType.DeepLinkShareOpened, FlushState.IDLE))
        assertEquals(setOf("events/contact_saved", "events/deeplink_share_opened"), backend.received.map { it.path }.toSet())
    }

    @Test
    fun rawEventsNeedAKnownTypeAndRt16AnIdWhichLiveRulesMatch() = runBlocking {
        // Only RT16 events with id 7 match this live rule. Id 7 is sent live to "rt16", id 8 waits
        // as IDLE, and the event without an id and the unknown type 999 are not stored at all,
        // giving one IDLE event and one request.
        storage.liveEventProvider.rules = listOf(LiveEvents("RT16", "7"))
        listOf(
            storage.trackJson("""{"eventType":16,"eventId":7,"screen":"feed"}"""),
            storage.trackJson("""{"eventType":16,"eventId":8}"""),
            storage.trackJson("""{"eventType":16}"""),
            storage.trackJson("""{"eventType":999,"eventId":1}"""),
        ).joinAll()
        // The live body is a one-event batch. Its id is sent as "i", "clientType" and
        // "app_instance_id" are added, and "eventId" is left out.
        val live = (backend.received.single { it.path == "rt16" }.body as BatchRequest).events.single().asJsonObject
        assertEquals(7, live["i"].asInt)
        assertEquals("Android", live["clientType"].asString)
        assertTrue(live.has("app_instance_id") && !live.has("eventId"))
        assertEquals(1, count(MojEventType.Rt16Event, FlushState.IDLE))
        assertEquals(1, backend.received.size)
    }

    @Test
    fun loginAndAbTestEventsGoToTheirOwnEndpoints() = runBlocking {
        listOf(
            storage.trackJson("""{"eventType":1,"method":"otp"}"""),
            storage.trackJson("""{"eventType":2,"variant":"b"}"""),
            storage.trackJson("""{"eventType":3,"variant":"c"}"""),
        ).joinAll()
        val byPath = backend.received.associate { it.path to it.body }
        assertEquals("otp", (byPath.getValue("login") as com.google.gson.JsonObject)["method"].asString)
        val preLogin = byPath.getValue("abtest_prelogin") as app.events.PreLoginTestActivateRequest
        assertEquals(app.packageName, preLogin.appInfo.packageName)
        // A/B activations may wait: the batch goes out unwrapped, under the user's id.
        storage.flushAll(force = true)
        val batch = (backend.received.single { it.path == "events/abtest" }.body as List<*>).single() as com.google.gson.JsonObject
        assertEquals("c", batch["events"].asJsonArray[0].asJsonObject["variant"].asString)
    }

    @Test
    fun aFullBatchFlushesByItselfAndStartsTheCountAgain() {
        // These tracks are not joined. The storage flushes on its own once its tracker's count
        // reaches BATCH_SIZE, and the count then falls back below it.
        repeat(EventStorage.BATCH_SIZE) { storage.trackEvent(contact()) }
        awaitUntil { backend.received.isNotEmpty() && storage.eventStoreTracker.count.get() < EventStorage.BATCH_SIZE }
        val sent = backend.received.flatMap { (it.body as BatchRequest).events }
        // The check allows any non-empty batch of at most BATCH_SIZE events rather than an exact
        // size.
        assertTrue(sent.isNotEmpty() && sent.size <= EventStorage.BATCH_SIZE)
    }

    @Test
    fun aConnectivityChangeFlushesTheWaitingEvents() = runBlocking {
        storage.trackEvent(contact()).join()
        assertEquals(1, storage.eventStoreTracker.count.get())
        val manager = app.getSystemService(ConnectivityManager::class.java)
        // Robolectric's shadow exposes the callbacks registered with the connectivity manager, so
        // calling onAvailable on each acts as a network coming up. The storage then flushes the
        // waiting event and resets its tracker count to zero.
        shadowOf(manager).networkCallbacks.forEach { it.onAvailable(ShadowNetwork.newInstance(1)) }
        awaitUntil { backend.received.size == 1 && count(MojEventType.ContactSaved, FlushState.IDLE) == 0 }
        assertEquals(0, storage.eventStoreTracker.count.get())
    }
}
