// Stand-in: the live-stream co-host request backend, which can't be had. It keeps the requests it
// is sent, per stream, and answers from them.
package backend

import app.livestream8.ApiError
import app.livestream8.ParticipantRole
import app.livestream8.Result2
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class InMemoryJoinRequestService @Inject constructor() {
    data class Request(val requestId: String, val role: ParticipantRole, val sessionToken: String, var joined: Boolean = false)

    private val requests = HashMap<String, Request>()

    @Synchronized
    fun send(liveStreamId: String, requestId: String, role: ParticipantRole, sessionToken: String): Result2<Request, ApiError.Failure> =
        if (requests.containsKey(liveStreamId)) Result2.Error(ApiError.Failure("A request to this stream is pending"))
        else Result2.Success(Request(requestId, role, sessionToken).also { requests[liveStreamId] = it })

    @Synchronized
    fun cancel(liveStreamId: String): Result2<Request, ApiError.Failure> =
        requests.remove(liveStreamId)?.let { Result2.Success(it) } ?: Result2.Error(ApiError.Failure("No request to cancel"))

    @Synchronized
    fun join(liveStreamId: String): Result2<Request, ApiError.Failure> =
        requests[liveStreamId]?.let { it.joined = true; Result2.Success(it) } ?: Result2.Error(ApiError.Failure("No request to join with"))

    @Synchronized
    fun pending(liveStreamId: String): Request? = requests[liveStreamId]
}
