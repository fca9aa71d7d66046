/*
 * Holds a server-driven screen as a mutable tree of GenericComponent nodes and edits that tree for
 * the screen's handler. Each edit class is a suspend function over the Syntax alias. It takes the
 * root from syntax.a(), finds its target by uuid through the pre-order searches findNode and
 * parentOf, and changes dataSnaphot lists or node fields in place. It then hands qw1.c_2.c a state
 * copy that holds that same root object. Data class copy is shallow, so the previous state object
 * shares the changed nodes. NavigateContinuation does not edit the tree; after an optional delay
 * it forwards to the handler's appWebAction.
 */
package app.generic

import com.google.gson.JsonObject
import kotlinx.coroutines.delay
import sharechat.library.cvo.WebCardObject
import sharechat.library.cvo.generic.GenericComponent

/** A server-made screen: the tree of its components. */
data class GenericState(val rootComponent: GenericComponent = GenericComponent())

/** What the screen shows once: a message, or the text of [code]. */
sealed class UiEvent {
    /**
     * The message text and the code are both optional.
     */
    data class ShowMessage(val message: String? = null, val code: Int? = null) : UiEvent()
}

private typealias Syntax = qw1.b_2<GenericState, UiEvent>

/**
 * Checks the node itself first, then its children in list order. The first match of a pre-order
 * walk wins, and null means no match.
 */
internal fun GenericComponent.findNode(uuid: String?): GenericComponent? =
    if (this.uuid == uuid) this else dataSnaphot.firstNotNullOfOrNull { it.findNode(uuid) }

/** The node that holds [uuid] among its children. */
internal fun GenericComponent.parentOf(uuid: String): GenericComponent? =
    if (dataSnaphot.any { it.uuid == uuid }) this else dataSnaphot.firstNotNullOfOrNull { it.parentOf(uuid) }

/** Changes the node [uuid] of the tree in place (nothing when it is not there), then publishes the tree. */
private suspend fun Syntax.updateNode(uuid: String?, change: (GenericComponent) -> Unit) {
    val root = a().rootComponent
    // let returns Unit, which is not null, so this returns early only when findNode finds nothing.
    root.findNode(uuid)?.let(change) ?: return
    // The root passed on is the object that was just changed.
    qw1.c_2.c(this) { state.copy(rootComponent = root) }
}

/** Shows or hides the progress of the node [nodeUuid] (the node titled [title] when it has no id). */
class ToggleLoadingContinuation(val isLoading: Boolean, val nodeUuid: String?, val title: String?, completion: Any?) : suspend (Syntax) -> Unit {
    override suspend fun invoke(syntax: Syntax) {
        val root = syntax.a().rootComponent
        // Looks up by id first. If nodeUuid is set but not found, it falls back to the title,
        // taking the first pre-order node with that title. When neither finds a node, nothing
        // changes.
        val node = nodeUuid?.let { root.findNode(it) } ?: title?.let { t -> root.findAll().firstOrNull { it.title == t } } ?: return
        node.isLoading = isLoading
        qw1.c_2.c(syntax) { state.copy(rootComponent = root) }
    }

    /**
     * Flattens the tree in pre-order: the node, then each child's subtree.
     */
    private fun GenericComponent.findAll(): List<GenericComponent> = listOf(this) + dataSnaphot.flatMap { it.findAll() }
}

class ReplaceRootLambda(val component: GenericComponent, completion: Any?) : suspend (Syntax) -> Unit {
    override suspend fun invoke(syntax: Syntax) {
        // Swaps in the whole new tree. Nothing of the old root is kept.
        qw1.c_2.c(syntax) { state.copy(rootComponent = component) }
    }
}

class RemoveNodeContinuation(val oldUuid: String, val handler: GenericHandler, completion: Any?) : suspend (Syntax) -> Unit {
    override suspend fun invoke(syntax: Syntax) {
        val root = syntax.a().rootComponent
        // Removes every child of the first matching parent that has this uuid. removeAll returns a
        // Boolean, so the early return happens only when no parent is found, which includes the
        // root's own uuid.
        root.parentOf(oldUuid)?.dataSnaphot?.removeAll { it.uuid == oldUuid } ?: return
        qw1.c_2.c(syntax) { state.copy(rootComponent = root) }
    }
}

/** Puts [component] where the node [oldUuid] was ([inPlace]), or last among its siblings. */
class ReplaceNodeContinuation(val oldUuid: String, val handler: GenericHandler, val component: GenericComponent, val inPlace: Boolean, completion: Any?) : suspend (Syntax) -> Unit {
    override suspend fun invoke(syntax: Syntax) {
        val root = syntax.a().rootComponent
        // Replacing the root swaps the whole tree, since the root has no parent to edit.
        if (root.uuid == oldUuid) return qw1.c_2.c(syntax) { state.copy(rootComponent = component) }
        val siblings = root.parentOf(oldUuid)?.dataSnaphot ?: return
        // parentOf chose this list because it holds the uuid, so index is never -1 here.
        val index = siblings.indexOfFirst { it.uuid == oldUuid }
        siblings.removeAt(index)
        // With siblings [A, B, C] and B replaced by X, inPlace gives [A, X, C] and otherwise [A,
        // C, X].
        if (inPlace) siblings.add(index, component) else siblings.add(component)
        qw1.c_2.c(syntax) { state.copy(rootComponent = root) }
    }
}

/** Empties the node [oldUuid]. */
class RemoveChildContinuation(val oldUuid: String, val handler: GenericHandler, completion: Any?) : suspend (Syntax) -> Unit {
    /**
     * The node stays in place with an empty child list. A missing uuid changes nothing.
     */
    override suspend fun invoke(syntax: Syntax) = syntax.updateNode(oldUuid) { it.dataSnaphot.clear() }
}

/** Gives the node [oldUuid] the component's action and appends its children, as addNodesToRoot does for the root. */
class AddNodesContinuation(val oldUuid: String, val handler: GenericHandler, val component: GenericComponent, completion: Any?) : suspend (Syntax) -> Unit {
    override suspend fun invoke(syntax: Syntax) = syntax.updateNode(oldUuid) {
        // Overwrites the node's action even when the component's action is null.
        it.actionData = component.actionData
        // New children go after the existing ones. Existing children are neither replaced nor
        // de-duplicated.
        it.dataSnaphot.addAll(component.dataSnaphot)
    }
}

/** Appends the component to the node [oldUuid], as addChildToRoot does for the root. */
class AddChildContinuation(val oldUuid: String, val handler: GenericHandler, val component: GenericComponent, completion: Any?) : suspend (Syntax) -> Unit {
    override suspend fun invoke(syntax: Syntax) = syntax.updateNode(oldUuid) { it.dataSnaphot.add(component) }
}

/**
 * Hands the card's navigation to the host screen, after its trigger event; when the CTA's colour is
 * to show first, it waits [CTA_COLOR_DELAY_MS].
 */
class NavigateContinuation(
    val handler: GenericHandler,
    val eventTriggerJson: JsonObject?,
    val actionId: String?,
    completion: Any?,
    val cardObject: WebCardObject?,
    val shouldDelayForCtaColor: Boolean,
) : suspend (Syntax) -> Unit {
    override suspend fun invoke(syntax: Syntax) {
        // delay can be cancelled, so cancelling the caller during the wait skips both the trigger
        // event and the navigation.
        if (shouldDelayForCtaColor) delay(CTA_COLOR_DELAY_MS)
        // The trigger event is sent before navigation, and only when there is one.
        eventTriggerJson?.let { handler.appWebAction.onJsonReceived(it) }
        handler.appWebAction.navigate(actionId, cardObject)
    }

    companion object {
        const val CTA_COLOR_DELAY_MS = 300L
    }
}
