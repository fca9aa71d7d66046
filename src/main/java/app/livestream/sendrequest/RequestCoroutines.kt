/*
 * Store jobs that make the follow-up calls of a co-host request on the view model's
 * requestService. Each one turns the Result2 it gets into a state change and a CancelRequestEvent,
 * or into an event alone. Each class is a suspend function of a StoreScope, so it runs inside a
 * SendRequestState store such as SendRequestViewModel's container.
 */
package app.livestream.sendrequest

import app.livestream8.ApiError
import app.livestream8.JoinStatus
import app.livestream8.ParticipantRole
import app.livestream8.Result2
import app.store.CoroutineLauncher
import app.store.StoreScope
import kotlin.coroutines.Continuation

/** Cancels the pending request; the sheet then offers to send again, or retry if cancelling failed. */
class CancelRequestCoroutine(
    private val viewModel: SendRequestViewModel,
    private val liveStreamId: String,
    private val role: ParticipantRole,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (StoreScope<SendRequestState>) -> Unit {
    /**
     * On success the state is reduced and then Cancel is dispatched. On failure the state is
     * reduced and ErrorAction is dispatched with the error's message, which ApiError.Failure
     * allows to be null.
     */
    override suspend fun invoke(scope: StoreScope<SendRequestState>) {
        when (val result = viewModel.requestService.cancel(liveStreamId)) {
            is Result2.Success -> {
                // In every branch of these jobs the reduce call comes before the dispatch, so the
                // state change is issued ahead of the event that reports it.
                CoroutineLauncher.reduce(scope) {
                    SendRequestState.copy(it.state, null, JoinStatus.SEND, JoinStatus.CANCEL, 0, false, null, null, 121)
                }
                CoroutineLauncher.dispatch(scope, CancelRequestEvent.Cancel.INSTANCE)
            }
            is Result2.Error -> {
                CoroutineLauncher.reduce(scope) {
                    SendRequestState.copy(it.state, null, null, JoinStatus.CANCEL, 0, false, null, null, 123)
                }
                CoroutineLauncher.dispatch(scope, CancelRequestEvent.ErrorAction(result.error.message))
            }
        }
    }
}

/** Joins the stream as co-host with the accepted request; the sheet closes once joined. */
class JoinRequestCoroutine(
    private val liveStreamId: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val viewModel: SendRequestViewModel,
    private val isRetry: Boolean,
) : suspend (StoreScope<SendRequestState>) -> Unit {
    /**
     * A failed join follows the same retry rule as sendRequest. A first attempt (isRetry false)
     * that fails dispatches Retry; a failure on the retry (isRetry true) dispatches ErrorAction. A
     * successful join only dispatches Done and leaves the state unchanged.
     */
    override suspend fun invoke(scope: StoreScope<SendRequestState>) {
        when (val result = viewModel.requestService.join(liveStreamId)) {
            is Result2.Success -> CoroutineLauncher.dispatch(scope, CancelRequestEvent.Done.INSTANCE)
            is Result2.Error -> {
                CoroutineLauncher.reduce(scope) {
                    SendRequestState.copy(it.state, null, null, JoinStatus.JOIN, 0, false, null, null, 123)
                }
                // Example: join fails with Failure("busy") and isRetry false, so Retry is
                // dispatched; the retry then fails, so ErrorAction("busy") is dispatched.
                CoroutineLauncher.dispatch(scope, if (isRetry) CancelRequestEvent.ErrorAction(result.error.message) else CancelRequestEvent.Retry.INSTANCE)
            }
        }
    }
}

/** Shows why declining an invite failed. */
class DeclineRequestEmitCoroutine(
    private val result: Result2<*, *>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (StoreScope<SendRequestState>) -> Unit {
    override suspend fun invoke(scope: StoreScope<SendRequestState>) {
        // error is null when result is a Success, or an Error whose error is not an
        // ApiError.Failure; in that case ErrorAction gets a null message. Error(Failure("x"))
        // gives ErrorAction("x").
        val error = (result as? Result2.Error<*>)?.error as? ApiError.Failure
        CoroutineLauncher.dispatch(scope, CancelRequestEvent.ErrorAction(error?.message))
    }
}

/** Closes the sheet once an invite was declined. */
class DeclineRequestSuccessCoroutine(
    private val viewModel: SendRequestViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (StoreScope<SendRequestState>) -> Unit {
    /**
     * Dispatches Close without changing the state.
     */
    override suspend fun invoke(scope: StoreScope<SendRequestState>) {
        CoroutineLauncher.dispatch(scope, CancelRequestEvent.Close.INSTANCE)
    }
}
