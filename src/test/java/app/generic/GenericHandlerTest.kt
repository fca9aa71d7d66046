/*
 * Checks GenericHandler, which sends a server-made screen's requests and applies the answers to a
 * component tree held in its container state. Requests go out through sendRequest and either
 * change the tree or emit a message on the side-effect flow. Other tests drive tree edits directly
 * and check that navigation and received cards reach the GenericCardHandler host. The handler
 * works in its own scope, so each check polls the current root or waits for the next message.
 */
package app.generic

import com.google.gson.JsonObject
import generic.card.GenericCardHandler
import generic.card.GenericRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import sharechat.library.cvo.WebCardObject
import sharechat.library.cvo.generic.GenericComponent

/** A server-made screen: its calls go through the app's entry point to the backend, answers change its tree. */
@RunWith(RobolectricTestRunner::class)
class GenericHandlerTest {
    private val host = GenericCardHandler()
    /**
     * The scope names no dispatcher, so the handler's coroutines run on the default pool, away
     * from the test thread.
     */
    private val handler = GenericHandler(RuntimeEnvironment.getApplication(), CoroutineScope(Job()), host)

    /** Waits for [done]; the handler edits the tree in place on its own thread, so a read that meets an edit is retried. */
    private fun until(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5_000
        while (!runCatching(done).getOrDefault(false) && System.currentTimeMillis() < end) Thread.sleep(5)
        // The last check runs outside runCatching, so an exception that still occurs at the
        // timeout fails the test.
        assertTrue(done())
    }

    /**
     * Waits up to 5 s for the next message; a timeout throws and fails the test.
     */
    private fun message() = runBlocking { withTimeout(5_000) { handler.container.sideEffectFlow.first() } }

    private fun send(endpoint: String, vararg body: Pair<String, String>) = handler.sendRequest(
        "title", null, GenericRequest(endpoint, JsonObject().apply { body.forEach { addProperty(it.first, it.second) } }), false,
    )

    /**
     * A getter, so each read sees the latest root.
     */
    private val root get() = handler.container.stateFlow.value.rootComponent

    @Test
    fun answersReplaceTheRootAndAddAndRemoveItsItems() {
        send("screen")
        until { root.uuid == "root" }
        send("add", "parent" to "root", "uuid" to "c1", "title" to "First")
        assertEquals(UiEvent.ShowMessage(message = "Added"), message())
        until { root.findNode("c1")?.title == "First" }
        send("add", "parent" to "c1", "uuid" to "c2")
        assertEquals(UiEvent.ShowMessage(message = "Added"), message())
        // c2 sits under c1, so findNode must search below the root's direct children.
        until { root.findNode("c2") != null }
        send("remove", "uuid" to "c2")
        until { root.findNode("c2") == null }
        // Once c2 is gone, the root's direct children are just c1.
        assertEquals(listOf("c1"), root.dataSnaphot.map { it.uuid })
    }

    @Test
    fun aRefusalShowsTheServersMessageAndAFireAndForgetCallShowsNothing() {
        send("remove", "uuid" to "nobody")
        assertEquals(UiEvent.ShowMessage(message = "No item nobody"), message())
        // Nothing is shown for this fire-and-forget call; the next message read belongs to
        // "elsewhere".
        handler.sendRequest(null, null, GenericRequest("unknown", isFireAndForgetApi = true), true)
        send("elsewhere")
        assertEquals(UiEvent.ShowMessage(message = "Unknown endpoint elsewhere"), message())
    }

    @Test
    fun treeChangesFindTheirNodeAndNavigationReachesTheHost() {
        val tree = GenericComponent("r", dataSnaphot = mutableListOf(GenericComponent("a"), GenericComponent("b"), GenericComponent("c")))
        qw1.c_2.a(handler, true, ReplaceRootLambda(tree, null))
        until { root.uuid == "r" }
        handler.addChildToRoot(GenericComponent("x"))
        until { root.findNode("x") != null }
        // Only the wrapper's children are added, so y sits at the root and the wrapper itself does
        // not appear in the list below.
        handler.addNodesToRoot(GenericComponent(dataSnaphot = mutableListOf(GenericComponent("y"))))
        until { root.findNode("y") != null }
        qw1.c_2.a(handler, true, ReplaceNodeContinuation("b", handler, GenericComponent("b2"), true, null))
        until { root.findNode("b2") != null }
        qw1.c_2.a(handler, true, AddNodesContinuation("a", handler, GenericComponent(dataSnaphot = mutableListOf(GenericComponent("a1"))), null))
        until { root.findNode("a1") != null }
        qw1.c_2.a(handler, true, ToggleLoadingContinuation(true, "a1", null, null))
        until { root.findNode("a1")?.isLoading == true }
        // b2 keeps b's place, x and y follow the original children, and a1 lives under a, not at
        // the root.
        assertEquals(listOf("a", "b2", "c", "x", "y"), root.dataSnaphot.map { it.uuid })
        qw1.c_2.a(handler, true, RemoveChildContinuation("a", handler, null))
        // After a's child is removed, a1 can no longer be found.
        until { root.findNode("a1") == null }

        val card = WebCardObject(type = "profile", userId = "u1")
        handler.navigate(card, "open", shouldDelayForCtaColor = false, eventTriggerJson = JsonObject().apply { addProperty("e", "tap") })
        until { host.navigations.isNotEmpty() }
        // Navigation reaches the host as its action paired with the card, and the trigger JSON
        // arrives as a separate event.
        assertEquals("open" to card, host.navigations.single())
        assertEquals("tap", host.events.single().asJsonObject["e"].asString)

        handler.onCardReceived(card)
        until { host.cards.isNotEmpty() }
        // A received card is passed on to the host as it is.
        assertEquals(card, host.cards.single())
    }
}
