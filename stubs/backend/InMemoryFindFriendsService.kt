package backend

// Stand-in for the backend's friend suggestions and direct messages, which can't be had: suggestions
// seeded from stubs/data/friend_suggestions.json, served [pageSize] at a time; keeps the messages it is
// sent. While [offline] it gives no suggestions and refuses messages, as an unreachable server would.

import app.findfriends2.FindFriendsService
import app.findfriends2.UserSuggestion
import app.findfriends2.UserSuggestionResponse
import java.util.concurrent.CopyOnWriteArrayList
import org.json.JSONArray

class InMemoryFindFriendsService(seed: String, private val pageSize: Int = 3) : FindFriendsService {
    data class Message(val toIds: List<String>, val messageType: String, val content: String)

    private val suggestions: List<UserSuggestion>
    val messages = CopyOnWriteArrayList<Message>()

    @Volatile
    var offline = false

    init {
        val list = JSONArray(seed)
        suggestions = (0 until list.length()).map {
            val s = list.getJSONObject(it)
            UserSuggestion(s.optString("userId", null), s.optString("name", null), s.optString("reason", null),
                s.optString("profilePic", null), s.optString("badgeIcon", null), s.optBoolean("followedByMe"), s.optBoolean("followBack"))
        }
    }

    override suspend fun suggestions(offset: String?, source: String?): UserSuggestionResponse? {
        if (offline) return null
        val start = offset?.toIntOrNull() ?: 0
        val next = (start + pageSize).takeIf { it < suggestions.size }?.toString()
        return UserSuggestionResponse(suggestions.drop(start).take(pageSize), next)
    }

    override suspend fun sendMessage(toIds: List<String>, messageType: String, content: String) {
        if (offline) throw java.io.IOException("backend unreachable")
        messages += Message(toIds, messageType, content)
    }

    companion object {
        fun seeded(): InMemoryFindFriendsService = InMemoryFindFriendsService(
            InMemoryFindFriendsService::class.java.getResourceAsStream("/stubdata/friend_suggestions.json")!!.bufferedReader().readText())
    }
}
