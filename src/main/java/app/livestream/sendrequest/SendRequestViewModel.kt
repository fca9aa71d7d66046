/*
 * Holds the co-host request sheet's state in a store built with viewModelScope and starts the send
 * call. The cancel, join and decline follow-ups are the jobs in RequestCoroutines, which reach
 * requestService through this view model and act on the same kind of store scope.
 */
package app.livestream.sendrequest

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.livestream8.JoinStatus
import app.livestream8.ParticipantRole
import app.livestream8.Result2
import app.store.CoroutineLauncher
import app.store.StoreContainer
import app.store.StoreHost
import backend.InMemoryJoinRequestService
import javax.inject.Inject

/** A viewer's request to co-host a live stream: send, cancel, join, and the sheet's events. */
class SendRequestViewModel @Inject constructor(
    val requestService: InMemoryJoinRequestService,
) : ViewModel(), StoreHost<SendRequestState> {
    override val container = StoreContainer(SendRequestState(), viewModelScope)

    /** Sends the request; once sent, the next action offered is to cancel it. A refusal offers a retry. */
    fun sendRequest(liveStreamId: String, sessionToken: String, role: ParticipantRole, requestId: String, isRetry: Boolean) =
        CoroutineLauncher.runOnMain(this, true) {
            // Inside the runOnMain block, this is the store scope that reduce and dispatch act on.
            // The send call suspends here until the service answers.
            when (val result = requestService.send(liveStreamId, requestId, role, sessionToken)) {
                is Result2.Success -> CoroutineLauncher.reduce(this) {
                    SendRequestState.copy(it.state, InitialState.Ready.INSTANCE, JoinStatus.CANCEL, JoinStatus.SEND, 0, false, null, null, 120)
                }
                is Result2.Error -> {
                    // The state is reduced before the event goes out. Example: a first send fails
                    // with isRetry false, so Retry is dispatched; the resend with isRetry true
                    // fails too, so ErrorAction is dispatched with the error's message.
                    CoroutineLauncher.reduce(this) {
                        SendRequestState.copy(it.state, null, null, JoinStatus.SEND, 0, false, null, null, 123)
                    }
                    CoroutineLauncher.dispatch(this, if (isRetry) CancelRequestEvent.ErrorAction(result.error.message) else CancelRequestEvent.Retry.INSTANCE)
                }
            }
        }
}
