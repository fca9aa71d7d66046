/*
 * Drives RemoteApiTask, which looks up the service a lens registered and forwards the lens's API
 * request to it. The send helper applies the task to a map from the lens key to its ServiceEntry
 * and hands a Collector to the resulting Listener2, so responses arrive through next and the end
 * through complete. Each service lambda returns a Call saying whether it answered, ignored or
 * deferred the request. Problems the task detects go to the config's callback, which fills errors.
 */
package app.lens2

import app.listeners2.LensesComponent.RemoteApiService
import camerakit.ui.LegalProcessor.LegalInput
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import java.io.Closeable

/** The example: a lens's remote API request sent through the service its lens registered. */
class RemoteApiTaskTest {
    private val lens = LensKey("lens-1", "group")
    /**
     * The second parameter entry is expected not to reach the service, which receives only the
     * city.
     */
    private val request = Request(lens, "app://api/weather", mapOf("city" to "Pune", "" to "dropped"), byteArrayOf(1))
    private val errors = mutableListOf<Any?>()
    private val config = RemoteApiConfig { errors += it }

    /**
     * Counts completions apart from responses, so a test can tell a call that completed with
     * nothing from one that never completed.
     */
    private class Collector : AbstractSubscriber3() {
        val values = mutableListOf<ApiResponse>()
        var completed = 0
        override fun next(value: Any?) {
            values += value as ApiResponse
        }

        override fun complete() {
            completed++
        }
    }

    private fun send(service: RemoteApiService): Collector {
        val invocation = RemoteApiTask(lens, "spec-1", request, "forecast", config, 2)
            .apply(mapOf(lens to ValuePair(ServiceEntry(service), null))) as Listener2
        return Collector().also { invocation.onResult(it) }
    }

    @Test
    fun anAnsweredRequestReachesTheLensWithItsStatusAndNamedHeadersOnly() {
        var sent: RemoteApiService.Request? = null
        val got = send { apiRequest, onResponse ->
            sent = apiRequest
            // The reply is given synchronously, before Answered is returned.
            onResponse.accept(RemoteApiService.Response(apiRequest, 200, mapOf("k" to "v"), byteArrayOf(7)))
            RemoteApiService.Call.Answered.INSTANCE
        }
        assertEquals(mapOf("city" to "Pune"), sent!!.parameters)
        assertEquals("lens-1" to "forecast", sent!!.id to sent!!.endpointId)
        val response = got.values.single()
        assertArrayEquals(byteArrayOf(7), response.body)
        // The numeric status 200 reaches the lens as a string header value.
        assertEquals("200", response.headers[":sc_lens_api_status"])
        assertEquals(1, got.completed)
        assertTrue(errors.isEmpty())
    }

    @Test
    fun ignoredAnsweredWithoutResponsePendingAndThrowingCalls() {
        // Ignored completes once with no response.
        assertEquals(1 to 0, send { _, _ -> RemoteApiService.Call.Ignored.INSTANCE }.let { it.completed to it.values.size })

        send { _, _ -> RemoteApiService.Call.Answered.INSTANCE }
        // Answered without a call to onResponse produces no response; the task reports an
        // IllegalStateException to the config instead.
        assertTrue((errors.single() as IllegalStateException).message!!.contains("forget to invoke 'onResponse'"))

        var later: ((Int) -> Unit)? = null
        var cancelled = false
        val pending = send { apiRequest, onResponse ->
            later = { onResponse.accept(RemoteApiService.Response(apiRequest, it, emptyMap(), Sources.EMPTY)) }
            RemoteApiService.Call.Pending(Closeable { cancelled = true })
        }
        // Pending defers everything: nothing completes until later runs, and disposing the
        // subscriber's disposable closes the Closeable the service returned.
        assertEquals(0, pending.completed)
        later!!(204)
        assertEquals("204", pending.values.single().headers[":sc_lens_api_status"])
        DisposalState.dispose(pending.disposable)
        assertTrue(cancelled)

        val failed = send { _, _ -> throw IllegalArgumentException("offline") }
        val error = failed.values.single()
        // A thrown exception becomes one response with the proxy-error code as its status and the
        // exception message at the end of its description, followed by one completion.
        assertEquals(ApiStatus.PROXY_ERROR.code().toString(), error.headers[":sc_lens_api_status"])
        assertTrue(error.description.endsWith(": offline"))
        assertEquals(1, failed.completed)
    }

    @Test
    fun theLegalPromptIsShownAndWithoutOneTheDisabledResultIsGiven() {
        val input = LegalInput()
        val results = mutableListOf<Any?>()
        val prompt = LegalInput.Prompt("https://example.org/terms")
        fun ask(value: Any?) = (RemoteApiTask(LegalPromptHost(BaseLensRegistry()), input, LegalInput.PromptPolicy.ONCE,
            app.util.callback.Consumer { results += it }, LegalInput.PromptResult.DISABLED, 0).apply(OptionalValue(value)) as Stream).subscribe()

        // With a prompt the input shows it, and the ACCEPTED answer reaches the consumer; asking
        // with no prompt shows nothing and yields the DISABLED default.
        ask(prompt)
        assertSame(prompt, input.shown)
        input.answer(LegalInput.PromptResult.ACCEPTED)
        ask(null)
        assertNull(input.shown)
        assertEquals(listOf(LegalInput.PromptResult.ACCEPTED, LegalInput.PromptResult.DISABLED), results)
    }
}
