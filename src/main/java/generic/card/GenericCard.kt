package generic.card

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import sharechat.library.cvo.WebCardObject

/** What the server asks a server-made screen to do with its answer. */
enum class GenericAction {
    REPLACE_ROOT, REMOVE_ITEM, REPLACE_ITEM, REMOVE_CHILD, ADD_ITEMS, NAVIGATE, EXIT_AND_NAVIGATE, ADD_CHILD, SCREEN_ACTION, NO_ACTION
}

/** A call a card makes to [endpoint] with [body]; fire-and-forget calls show no result. */
data class GenericRequest(val endpoint: String, val body: JsonObject? = null, val isFireAndForgetApi: Boolean? = null)

/** What a server-made screen hands its cards' actions to. */
interface GenericCardListener {
    fun onCardReceived(webCardObject: WebCardObject?)
    fun sendRequest(title: String?, nodeUuid: String?, request: GenericRequest, noProgress: Boolean)
}

/** The host screen's side: the events the cards send, where they navigate and the cards it is to show, in order. */
open class GenericCardHandler {
    val events = mutableListOf<JsonElement>()
    val navigations = mutableListOf<Pair<String?, WebCardObject?>>()
    val cards = mutableListOf<WebCardObject>()

    open fun onCardReceived(card: WebCardObject) {
        synchronized(cards) { cards.add(card) }
    }

    open fun onJsonReceived(element: JsonElement) {
        synchronized(events) { events.add(element) }
    }

    open fun navigate(actionId: String?, cardObject: WebCardObject?) {
        synchronized(navigations) { navigations.add(actionId to cardObject) }
    }
}
