/*
 * Holds the find-friends data layer: the types of a suggestions page, the service interface, a
 * repository that caches the first page, an interactor that turns a failed send into a callback,
 * and the screen's analytics events.
 */
package app.findfriends2

import app.analytics2.AnalyticsEventsUtil
import app.model.Referrer
import sharechat.library.cvo.contactsync.SyncContactAction

/** The button a suggestion offers: follow, follow back, message, or a message sent. */
enum class FriendActionType { FOLLOW, FOLLOW_BACK, DM, DM_SENT }

data class UserSuggestionResponse(val userSuggestions: List<UserSuggestion>?, val offset: String?)

data class UserSuggestion(
    val userId: String?,
    val name: String?,
    val reason: String?,
    val profilePic: String?,
    val badgeIcon: String?,
    val followedByMe: Boolean?,
    val followBack: Boolean?,
)

/** The backend's friend suggestions and direct messages. */
interface FindFriendsService {
    /** The page of suggestions at [offset] (the first for null), for the screen [source]; null when there is no answer. */
    suspend fun suggestions(offset: String?, source: String?): UserSuggestionResponse?

    /** Sends [content] to [toIds]; the backend's refusal is thrown. */
    suspend fun sendMessage(toIds: List<String>, messageType: String, content: String)
}

/** The suggestions; the first page is kept until a refresh is asked for. */
class SuggestionsRepository(private val service: FindFriendsService) {
    private var firstPage: UserSuggestionResponse? = null

    /**
     * Only the first page, fetched with a null offset, is cached; later pages always go to the
     * service. A null first answer is fetched again on the next call, because firstPage is still
     * null then.
     */
    suspend fun fetch(offset: String?, source: String?, forceRefresh: Boolean): UserSuggestionResponse? {
        if (offset != null) return service.suggestions(offset, source)
        if (forceRefresh || firstPage == null) firstPage = service.suggestions(null, source)
        return firstPage
    }
}

/** Sends direct messages, telling [onSuccess] or [onFailure] how it went. */
class ChatMessagesInteractor(private val service: FindFriendsService) {
    suspend fun request(
        toIds: List<String>,
        messageType: String,
        content: String,
        onSuccess: () -> Unit,
        onFailure: (Throwable) -> Unit,
    ) {
        // An exception from sendMessage goes to onFailure instead of being thrown. onSuccess runs
        // only when the send returned normally.
        val failure = runCatching { service.sendMessage(toIds, messageType, content) }.exceptionOrNull()
        if (failure == null) onSuccess() else onFailure(failure)
    }
}

/** Find friends' analytics events. */
class FindFriendsAnalytics(private val analytics: AnalyticsEventsUtil) {
    /** A message sent from the screen of [referrer]. */
    fun sendEvent(referrer: Referrer) = analytics.track("find_friends_dm", mapOf("screen" to referrer.currentScreen))

    /**
     * The action is sent by its enum name and granted as a boolean.
     */
    fun sendSyncEvent(action: SyncContactAction, permissionGranted: Boolean) =
        analytics.track("find_friends_contact_sync", mapOf("action" to action.name, "granted" to permissionGranted))
}
