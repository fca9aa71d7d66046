/*
 * Wires a real screen tracer and config provider into AppTracerImpl and captures finished traces
 * from the transport's shared list. The first test toggles the config, checking that starting is
 * ignored while tracing is disabled and that a second stop sends nothing. The second composes
 * TraceContent with content that records a trace, then evicts traces older than the maximum age.
 */
package analytics.tracing

import com.google.firebase.perf.metrics.Trace
import compose.runtime.ComposerImpl
import compose.runtime.Composer
import dispatchers.DispatcherProvider
import `in`.calvirio.androidcommon.firebasescreentracer.config.AppTracerConfig
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import tracerconfig.AppTracerConfigProvider
import transport.TraceTransport

/** The example: an app's tracer records traces only while its config enables them. */
@RunWith(RobolectricTestRunner::class)
class AppTracerTest {
    private val screenTracer = FirebaseScreenTracer(RuntimeEnvironment.getApplication(), DispatcherProvider())
    private val config = AppTracerConfigProvider()
    /**
     * dagger.Lazy defers getting the screen tracer until AppTracerImpl first asks for it.
     */
    private val tracer = AppTracerImpl(dagger.Lazy { screenTracer }, config)
    /**
     * The transport list is a shared singleton, so clearing it here keeps traces from earlier
     * tests out of the asserts.
     */
    private val sent = TraceTransport.instance.sent.apply { clear() }

    @Test
    fun tracesRunOnlyWhenEnabledAndStopOnce() {
        tracer.startTrace("feed_load")
        assertTrue(screenTracer.activeTraces.isEmpty())

        config.setConfig(AppTracerConfig(true))
        tracer.startTrace("feed_load")
        assertEquals(setOf("feed_load"), screenTracer.activeTraces.keys)
        tracer.stopTrace("feed_load", mapOf("screen" to "home"), mapOf("posts" to 12L))
        // A second stop of the same name must send nothing; sent.single fails if two traces
        // arrive.
        tracer.stopTrace("feed_load", emptyMap(), emptyMap())
        val trace: Trace = sent.single()
        assertEquals("home", trace.attributes["screen"])
        assertEquals(12L, trace.metrics["posts"])
        assertTrue(screenTracer.activeTraces.isEmpty() && screenTracer.initialized)

        config.setConfig(AppTracerConfig(false))
        tracer.startTrace("other")
        assertTrue(screenTracer.activeTraces.isEmpty())
    }

    @Test
    fun aComposedTraceStopsWhenItsEffectRunsAndStaleOnesAreDropped() = runBlocking {
        config.setConfig(AppTracerConfig(true))
        val composeTracer = ComposeTracer(tracer)
        val composer = ComposerImpl(this)
        val content = object : functions.Function2<Composer, Int, stdlib.Unit> {
            override fun invoke(c: Composer, changed: Int): stdlib.Unit? {
                assertSame(composeTracer, ComposeTracerKt.LocalComposeTracer.current(c))
                composeTracer.recordTrace(0, c, "profile_screen")
                return null
            }
        }
        ComposeTracerKt.TraceContent(composeTracer, content, composer, 0, 0)
        // yield gives the effect launched on this runBlocking scope a turn to run before sent is
        // read.
        yield()
        assertEquals("profile_screen", sent.single().name)

        tracer.startTrace("old")
        tracer.startTrace("new")
        // A now just past the maximum age makes both fresh traces stale, so both are dropped.
        TraceCleaner(null, screenTracer).evictStale(System.currentTimeMillis() + TraceCleaner.MAX_AGE_MILLIS + 1)
        assertTrue(screenTracer.activeTraces.isEmpty())
    }
}
