/*
 * Owns the analytics event queue: events are stored through EventDao and sent through
 * EventService. After subscribeToEventUpdates runs, a flush starts once BATCH_SIZE stored events
 * have built up. The constructor also starts a loop that calls initializeTicker every TICK_MILLIS
 * and forwards network gain and loss to onConnectivityChanged. flushAll moves each type's IDLE
 * rows to FLUSHING before handing them to VerifiedUserEvent, and it skips any type whose
 * flushingByType flag is set unless forced. The helpers at the end build single-event bodies and
 * A/B-test payloads carrying the user id and the app instance id.
 */
package analytics2

import analytics.filter.liveEventProvider
import analytics.model.AnalyticsEvent
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import app.events.BatchRequest
import app.events.FlushEvent
import app.util2.DeviceUtil
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import dispatchers.DispatcherProvider
import events.EventTypeBase
import firebase.FirebaseLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import moj.core.auth.AuthManager
import sharechat.library.cvo.EventEntity
import sharechat.library.cvo.FlushState
import sharechat.library.cvo.MojEventType
import sharechat.library.storage.dao.EventDao
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Stores the app's analytics events and sends them: events that may wait go out in batches per
 * type, once [BATCH_SIZE] are stored, on the ticker, or when connectivity changes; the others
 * go out one by one as they come.
 */
@Singleton
class EventStorage @Inject constructor(
    context: Context,
    val eventDao: EventDao,
    val eventService: EventService,
    val gson: Gson,
    val liveEventProvider: liveEventProvider,
    val ntpClockUtil: NtpClockUtil,
    val schedulerProvider: DispatcherProvider,
    val applicationScope: CoroutineScope,
    val firebaseAnalytics: FirebaseLogger,
    val analyticsInstrumentation: AnalyticsInstrumentation,
    val deviceUtil: DeviceUtil,
    val authManager: AuthManager,
) {
    val instrumentation get() = analyticsInstrumentation
    @JvmField val scope: CoroutineScope = applicationScope
    @JvmField val dispatcherProvider: DispatcherProvider = schedulerProvider
    /**
     * Both providers resolve to the same logger, which also supplies the app instance id for
     * addAppInstanceId.
     */
    val appInstanceIdProvider get() = firebaseAnalytics
    val advertisingIdProvider get() = firebaseAnalytics

    /**
     * Read once in init from the package info; a null versionName becomes an empty string.
     */
    val appVersion: String
    /**
     * PackageInfoCompat gives the long version code on every API level.
     */
    val appVersionCode: Long

    /** Counts events stored since the last batch flush. */
    val eventStoreTracker = EventStoreTracker()
    /**
     * One flag per type in MojEventType.typeList, created up front, so every type flushAll walks
     * has an entry; the map's keys are fixed at construction.
     */
    val flushingByType: Map<EventTypeBase, AtomicBoolean> = MojEventType.typeList.associateWith { AtomicBoolean(false) }
    /**
     * With no collector an emission is dropped; with one, up to 64 emissions can wait before emit
     * suspends.
     */
    val eventUpdates = MutableSharedFlow<Boolean>(extraBufferCapacity = 64)
    val flushEvents = MutableSharedFlow<FlushEvent>(extraBufferCapacity = 64)
    val flushEventFlow get() = flushEvents

    /**
     * A random id that stays fixed for this instance's lifetime.
     */
    private val sessionId = UUID.randomUUID().toString()
    /**
     * Guards subscribeToEventUpdates so that only the first call starts a collector.
     */
    private val subscribed = AtomicBoolean(false)

    init {
        val info = context.packageManager.getPackageInfo(context.packageName, 0)
        appVersion = info.versionName ?: ""
        appVersionCode = androidx.core.content.pm.PackageInfoCompat.getLongVersionCode(info)
        // If the service is unavailable, the ?. skips registration and only the ticker runs. The
        // callbacks are not suspend functions, so each one launches into applicationScope to call
        // the handler.
        context.getSystemService(ConnectivityManager::class.java)?.registerDefaultNetworkCallback(object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                // Gaining a network reports true; losing one, below, reports false.
                applicationScope.launch { onConnectivityChanged(true) }
            }

            override fun onLost(network: Network) {
                applicationScope.launch { onConnectivityChanged(false) }
            }
        })
        // The loop waits first, so the first initializeTicker call comes one minute after
        // construction. It runs on the io dispatcher and stops only when applicationScope is
        // cancelled.
        applicationScope.launch(schedulerProvider.io()) {
            while (true) {
                delay(TICK_MILLIS)
                initializeTicker()
            }
        }
    }

    /**
     * Holds only an atomic counter: onEventStored raises it, flushAll resets it, and the collector
     * in subscribeToEventUpdates compares it with BATCH_SIZE.
     */
    class EventStoreTracker {
        val count = AtomicInteger()

        fun onEventStored() {
            count.incrementAndGet()
        }
    }

    fun getSessionId(): String = sessionId

    /** Stores [event] in the background, and sends it right away if it can't wait for a batch. */
    fun trackEvent(event: AnalyticsEvent): Job = applicationScope.launch(schedulerProvider.io()) { storeNewEvent(event) }

    /** Stores a raw event given as JSON, its type named by the number in "eventType". */
    fun trackJson(eventJson: String): Job = applicationScope.launch(schedulerProvider.io()) { parseAndStoreEvent(eventJson) }

    /** Once, starts flushing a batch whenever [BATCH_SIZE] events have been stored since the last. */
    fun subscribeToEventUpdates() {
        // compareAndSet turns false into true for exactly one caller; every later call returns at
        // once.
        if (!subscribed.compareAndSet(false, true)) return
        applicationScope.launch(schedulerProvider.io()) {
            eventUpdates.collect {
                // The emitted value is ignored and each emission only triggers a check. At a count
                // of 19 nothing happens; at 20, resetCounterAndFlush runs.
                if (eventStoreTracker.count.get() >= BATCH_SIZE) resetCounterAndFlush()
            }
        }
    }

    suspend fun sendSingle(event: EventEntity, eventTypeBase: EventTypeBase, retryCount: Int, force: Boolean) {
        flushSingleEvent(event, eventTypeBase, retryCount, force)
    }

    /**
     * Sends each type's waiting (IDLE) events, [BATCH_SIZE] at a time. A type whose flush is under
     * way is left alone unless [force]; a forced flush, or [resetCounter], starts the stored-events
     * count again.
     */
    suspend fun flushAll(force: Boolean? = null, resetCounter: Boolean = false) {
        // Resetting first means events stored during this flush count toward the next batch.
        // flushAll(force = true) zeroes the count even when resetCounter is false.
        if (resetCounter || force == true) eventStoreTracker.count.set(0)
        for (type in MojEventType.typeList) {
            // force is a nullable Boolean: only true overrides a running flush, while null and
            // false both leave it alone.
            if (force != true && flushingByType[type]?.get() == true) continue
            // Takes at most BATCH_SIZE (20) IDLE rows per type per call; any more wait for a later
            // flush.
            val events = eventDao.getEvents(type, FlushState.IDLE, BATCH_SIZE)
            // A type with no rows is skipped, so no request is made and no state changes.
            if (events.isEmpty()) continue
            // Marking the rows FLUSHING before sending keeps another flushAll from taking the same
            // rows, since it reads only IDLE ones.
            eventDao.setFlushingState(events.map { it.id }, FlushState.FLUSHING)
            // Each type's batch, type, batch size and force flag go to VerifiedUserEvent on
            // applicationScope, one type after another in typeList order.
            VerifiedUserEvent(this, events, type, BATCH_SIZE, force == true).invoke(applicationScope)
        }
    }

    fun addAppInstanceId(json: JsonObject?): JsonObject? = json?.apply {
        // The property is added only when absent, so an id already in the event is kept. A
        // provider with no id writes an empty string, and a null json passes through as null.
        if (!has("app_instance_id")) addProperty("app_instance_id", appInstanceIdProvider.getAppInstanceId() ?: "")
    }

    /**
     * The type's name also serves as the endpoint path segment, as buildEndpointUrl shows.
     */
    fun getEventName(eventTypeBase: EventTypeBase): String = eventTypeBase.name

    /**
     * copy keeps the rest of the request and sets userId to the signed-in user's id, or to null
     * when nobody is signed in.
     */
    fun withUserId(request: BatchRequest): BatchRequest = request.copy(userId = authManager.getUserOrNull()?.userId)

    /**
     * Wraps one event's JSON in a single-element array, then adds the user id.
     */
    fun buildRequestBody(json: JsonObject): BatchRequest = withUserId(BatchRequest(JsonArray().apply { add(json) }))

    /**
     * The same single-element wrapping, but shaped by AbTestEventTransform instead of a
     * BatchRequest.
     */
    fun buildAbTestPayload(json: JsonObject): JsonObject = AbTestEventTransform(this, JsonArray().apply { add(json) })

    companion object {
        // Used both as the stored-count threshold and as the per-type row limit in flushAll.
        const val BATCH_SIZE = 20

        // A static entry point for Java that forwards to the instance method.
        @JvmStatic
        fun trackJson(storage: EventStorage, eventJson: String): Job = storage.trackJson(eventJson)
        // 60,000 ms, so the ticker runs once a minute.
        const val TICK_MILLIS = 60_000L

        // A type named CLICK, for example, gives "events/CLICK".
        fun buildEndpointUrl(storage: EventStorage, eventTypeBase: EventTypeBase): String =
            "events/" + storage.getEventName(eventTypeBase)

        /** [trackEvent] as Java callers name it. */
        @JvmStatic
        fun trackEvent(storage: EventStorage, event: AnalyticsEvent): Job = storage.trackEvent(event)
    }
}

/** An A/B-test batch as the backend takes it: the events under the user's id. */
fun AbTestEventTransform(storage: EventStorage, events: JsonArray): JsonObject = JsonObject().apply {
    // When nobody is signed in, userId is null and addProperty stores a JSON null.
    addProperty("userId", storage.authManager.getUserOrNull()?.userId)
    add("events", events)
}
