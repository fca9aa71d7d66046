/*
 * Drives SkateConfigCallback against a SkateSampleRateManager backed by Robolectric's real
 * SharedPreferences, with replies parsed by Gson into the same generic Response type the callback
 * receives. Listeners are queued in the manager's pendingListeners before each reply. The tests
 * then check what each listener heard, what was written under SKATE_SAMPLE_RATE_KEY and which
 * state the manager ends in. A rate of 0.25 is stored and broadcast, while 1.5, a missing
 * skateConfig, an HTTP 500 and a transport failure each notify failure and store nothing.
 */
package skate.config

import org.robolectric.RuntimeEnvironment
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit.Response

/** The config reply (as the backend sends it, parsed with Gson) sets the Snap Kit sample rate. */
@RunWith(RobolectricTestRunner::class)
class SkateConfigCallbackTest {
    private val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("skate", 0)
    private val manager = SkateSampleRateManager(null, prefs)
    private val calls = mutableListOf<String>()

    private fun listen() = manager.pendingListeners.add(object : SkateSampleRateListener {
        override fun onSampleRate(sampleRate: Double) { calls += "rate $sampleRate" }
        override fun onFailure() { calls += "failure" }
    })

    /**
     * The anonymous TypeToken subclass keeps the generic arguments that a plain class literal
     * would lose, so the nested data, config and skateConfig objects parse into their real types;
     * the code defaults to 200.
     */
    private fun reply(json: String, code: Int = 200): Response<ApiResponse<ConfigResponseData>> =
        Response(code, Gson().fromJson(json, object : TypeToken<ApiResponse<ConfigResponseData>>() {}.type))

    @Test
    fun aRateInRangeIsStoredAndHandedToEachListenerOnce() {
        // Two listeners and one reply: each gets the rate once, and the queue is emptied
        // afterwards.
        listen(); listen()
        SkateConfigCallback(manager).onResponse(null, reply("""{"data":{"config":{"skateConfig":{"sampleRate":0.25}}}}"""))
        assertEquals(listOf("rate 0.25", "rate 0.25"), calls)
        // The -1f fallback makes a missing key visible; 0.25 comes back as a float.
        assertEquals(0.25f, prefs.getFloat(SkateSampleRateManager.SKATE_SAMPLE_RATE_KEY, -1f))
        assertEquals(SkateSampleRateManager.FETCHED_STATE, manager.state)
        assertTrue(manager.pendingListeners.isEmpty())
    }

    @Test
    fun outOfRangeMissingOrFailedRepliesFailTheListenersAndStoreNothing() {
        for (response in listOf(
            reply("""{"data":{"config":{"skateConfig":{"sampleRate":1.5}}}}"""),
            reply("""{"data":{"config":{}}}"""),
            reply("""{"data":{"config":{"skateConfig":{"sampleRate":0.5}}}}""", code = 500),
        )) {
            // Forcing FETCHED_STATE before each reply shows that the failure path itself resets
            // the state to DEFAULT_STATE.
            manager.state = SkateSampleRateManager.FETCHED_STATE
            listen()
            SkateConfigCallback(manager).onResponse(null, response)
            assertEquals(SkateSampleRateManager.DEFAULT_STATE, manager.state)
        }
        listen()
        SkateConfigCallback(manager).onFailure(null, RuntimeException("offline"))
        // The three bad replies plus the network failure had one listener each, giving exactly
        // four failures and no rate.
        assertEquals(List(4) { "failure" }, calls)
        assertFalse(prefs.contains(SkateSampleRateManager.SKATE_SAMPLE_RATE_KEY))
    }
}
