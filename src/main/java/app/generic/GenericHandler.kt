/*
 * Turns card callbacks and server requests into updates for a host screen. sendRequest brackets a
 * use-case call with show/hide progress cards, clears the node's loading flag, then maps the
 * ApiResult to a message or, on success, maps its action string to a GenericAction. Each action
 * hands the tree edit or navigation to a continuation built with this handler. Cards from any path
 * go through onCardReceived into a shared flow whose collector forwards them to appWebAction. The
 * use case is read lazily from hiltEntryPoint, so that entry point must be assigned before the
 * first request.
 */
package app.generic

import android.content.Context
import app.network3.ApiResult
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent
import dispatchers.DispatcherProvider
import dispatchers.ioScope
import generic.card.GenericAction
import generic.card.GenericCardHandler
import generic.card.GenericCardListener
import generic.card.GenericRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import sharechat.library.cvo.WebCardObject
import usecase.GenericUseCase
import viewmodel.base.ConstantsHolder

class GenericHandler(
    context: Context,
    coroutineScope: CoroutineScope,
    val appWebAction: GenericCardHandler,
) : GenericCardListener, lw1.b_2<GenericState, UiEvent>,
    DispatcherProvider by DispatcherProvider(), CoroutineScope by coroutineScope {

    var pendingJob: Job? = null

    /**
     * Resolved on first read. Because hiltEntryPoint is lateinit, reading this before it is
     * assigned throws UninitializedPropertyAccessException.
     */
    private val homeRootCoordinator by lazy {
        hiltEntryPoint.getCoordinator()
    }

    lateinit var hiltEntryPoint: HiltEntryPoint

    init {
        // The entry point is assigned only when an application context exists. Otherwise it stays
        // unset, and the first sendRequest fails when it reads homeRootCoordinator.
        if (context.applicationContext != null) {
            hiltEntryPoint = EntryPointAccessors.fromApplication(context, HiltEntryPoint::class.java)
        }
    }

    /**
     * Typed over GenericState and UiEvent and seeded with a default GenericState().
     */
    override val container: lw1.a_2<GenericState, UiEvent> =
        bp.n5_2.g(this, GenericState(), lw1.a_2.a_3(defaultDispatcher(), exceptionHandler(), 19), null)

    /**
     * This has no replay or buffer, so emit suspends until every collector takes the card. Its
     * collector, subscribed before the first card is sent, hands each card to the host screen.
     */
    private val emitFlowLazy by lazy {
        MutableSharedFlow<WebCardObject>().also { cards ->
            launch(start = CoroutineStart.UNDISPATCHED) { cards.collect(appWebAction::onCardReceived) }
        }
    }

    /**
     * Lets this class, which is built by hand rather than injected, pull GenericUseCase from the
     * singleton Hilt graph.
     */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface HiltEntryPoint {
        fun getCoordinator(): GenericUseCase
    }

    override fun onCardReceived(webCardObject: WebCardObject?) {
        qw1.c_2.a(this, true) emit@{
            // Null cards stop here and never reach the flow or appWebAction.
            webCardObject ?: return@emit
            emitFlowLazy.emit(webCardObject)
        }
    }

    override fun sendRequest(
        title: String?,
        nodeUuid: String?,
        request: GenericRequest,
        noProgress: Boolean
    ) {
        qw1.c_2.a(this, true) request@{
            // With noProgress false, a SHOW_PROCESSING card goes out before execute and a
            // HIDE_PROCESSING card after it. With noProgress true, neither is sent.
            if (!noProgress) {
                val action = WebCardObject()
                action.action = SHOW_PROCESSING
                onCardReceived(action)
            }

            val genericRespone = homeRootCoordinator.execute(request)
            if (!noProgress) {
                val action = WebCardObject()
                action.action = HIDE_PROCESSING
                onCardReceived(action)
            }

            // Runs before the fire-and-forget check and for every result type, so the loading
            // state for nodeUuid and title is cleared even when the response is ignored.
            qw1.c_2.a(this@GenericHandler, true, ToggleLoadingContinuation(false, nodeUuid, title, null))

            // The flag is a nullable Boolean. Only true skips result handling; null and false
            // continue.
            if (request.isFireAndForgetApi == true) {
                return@request
            }


            when (genericRespone) {
                is ApiResult.Failure -> {
                    // A blank or missing errMessage, or data that is not a GenericResponse, falls
                    // back to the generic error. Otherwise the server's text is shown. The cast
                    // below cannot fail, because this check already passed.
                    if ((genericRespone.data as? usecase.GenericResponse)?.errMessage.isNullOrBlank()) {
                        postError()
                    } else {
                        qw1.c_2.b(
                            this,
                            UiEvent.ShowMessage(
                                message = (genericRespone.data as usecase.GenericResponse).errMessage
                            )
                        )
                    }
                }

                is ApiResult.Loading -> {
                    // Loading is reported as a network error, since no later result follows it
                    // here.
                    qw1.c_2.b(
                        this,
                        UiEvent.ShowMessage(
                            code = moj.core.R.string.neterror
                        )
                    )
                }

                is ApiResult.Success -> {
                    // The message is shown before the action is handled, so one success can show
                    // text and also change the tree.
                    if (genericRespone.data.message.isNullOrBlank().not()) {
                        qw1.c_2.b(
                            this,
                            UiEvent.ShowMessage(
                                message = genericRespone.data.message
                            )
                        )
                    }
                    val genericCardObject = genericRespone.data.genericComponent
                    val action = genericRespone.data.action
                    val oldUuid = genericRespone.data.oldUuid
                    // A null or blank action ends handling after the optional message.
                    if (action.isNullOrBlank()) {
                        return@request
                    }

                    // The action string is uppercased to match constant names. For example,
                    // "replace_root" becomes REPLACE_ROOT. A name with no matching constant makes
                    // valueOf throw IllegalArgumentException.
                    when (GenericAction.valueOf(action.uppercase())) {
                        GenericAction.REPLACE_ROOT -> {
                            genericCardObject ?: return@request
                            qw1.c_2.a(this@GenericHandler, true, ReplaceRootLambda(genericCardObject, null))
                        }

                        GenericAction.REMOVE_ITEM -> {
                            // Removal needs only the target uuid. REPLACE_ITEM, ADD_ITEMS and
                            // ADD_CHILD below also need a component, and they stop silently if
                            // either is missing.
                            if (oldUuid.isNullOrBlank()) {
                                return@request
                            }
                            qw1.c_2.a(
                                this@GenericHandler,
                                true,
                                RemoveNodeContinuation(oldUuid, this@GenericHandler, null)
                            )
                        }

                        GenericAction.REPLACE_ITEM -> {
                            if (oldUuid.isNullOrBlank() || genericCardObject == null) {
                                return@request
                            }
                            qw1.c_2.a(
                                this@GenericHandler,
                                true,
                                ReplaceNodeContinuation(oldUuid, this@GenericHandler, genericCardObject, true, null)
                            )
                        }

                        GenericAction.REMOVE_CHILD -> {
                            if (oldUuid.isNullOrBlank()) {
                                return@request
                            }
                            qw1.c_2.a(
                                this@GenericHandler,
                                true,
                                RemoveChildContinuation(oldUuid, this@GenericHandler, null)
                            )
                        }

                        GenericAction.ADD_ITEMS -> {
                            if (oldUuid.isNullOrBlank() || genericCardObject == null) {
                                return@request
                            }
                            qw1.c_2.a(
                                this@GenericHandler,
                                true,
                                AddNodesContinuation(oldUuid, this@GenericHandler, genericCardObject, null)
                            )
                        }

                        // With no component, actionId becomes an empty string and cardObject
                        // becomes null. The CTA-colour delay is turned off here.
                        GenericAction.NAVIGATE -> {
                            navigate(
                                actionId = genericCardObject?.uuid.orEmpty(),
                                cardObject = genericCardObject?.actionData,
                                shouldDelayForCtaColor = false
                            )
                        }

                        GenericAction.EXIT_AND_NAVIGATE -> {
                            navigate(
                                actionId = genericCardObject?.uuid.orEmpty(),
                                cardObject = genericCardObject?.actionData,
                                shouldDelayForCtaColor = false
                            )
                            // Navigation is queued first and the DISMISS card is emitted after it,
                            // so the screen is told to close only once the target is set.
                            onCardReceived(WebCardObject().apply { this.action = DISMISS })
                        }

                        GenericAction.ADD_CHILD -> {
                            if (oldUuid.isNullOrBlank() || genericCardObject == null) {
                                return@request
                            }
                            qw1.c_2.a(
                                this@GenericHandler,
                                true,
                                AddChildContinuation(oldUuid, this@GenericHandler, genericCardObject, null)
                            )
                        }

                        GenericAction.SCREEN_ACTION -> {
                            // Forwards the component's actionData as a card. A missing component
                            // or actionData is dropped by onCardReceived.
                            onCardReceived(genericCardObject?.actionData)
                        }

                        GenericAction.NO_ACTION -> {
                            // Nothing happens for NO_ACTION. The constant only gives the branch a
                            // value, and that value is not used.
                            ConstantsHolder.DEFAULT_VALUE
                        }
                    }
                }

                is ApiResult.Error -> {
                    // Error shows the same generic message as a Failure with no usable errMessage.
                    postError()
                }

                else -> {}
            }
        }
    }

    /**
     * A null element is ignored. Otherwise appWebAction.onJsonReceived runs inside ioScope.
     */
    fun handleEvents(element: JsonElement?) {
        qw1.c_2.a(this, true) {
            ioScope {
                if (element != null) {
                    appWebAction.onJsonReceived(element)
                }
            }
        }
    }

    /**
     * Shows the oopserror string resource as a UiEvent.ShowMessage.
     */
    fun postError() {
        qw1.c_2.a(this, true) {
            qw1.c_2.b(this, UiEvent.ShowMessage(code = moj.core.ui.R.string.oopserror))
        }
    }

    /**
     * The CTA-colour delay defaults to true for direct callers. Both navigation branches in
     * sendRequest pass false.
     */
    fun navigate(
        cardObject: WebCardObject? = null,
        actionId: String? = null,
        shouldDelayForCtaColor: Boolean = true,
        eventTriggerJson: JsonObject? = null
    ) {
        qw1.c_2.a(
            this,
            true,
            NavigateContinuation(this, eventTriggerJson, actionId, null, cardObject, shouldDelayForCtaColor)
        )
    }

    companion object {
        /**
         * These action values mark cards that this handler builds itself, as opposed to cards that
         * come from the server.
         */
        private const val SHOW_PROCESSING = "show_processing"
        private const val HIDE_PROCESSING = "hide_processing"
        private const val DISMISS = "dismiss"
    }
}
