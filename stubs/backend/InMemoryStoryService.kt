package backend

import app.feed2.FeedPostItem
import app.story.StoryService
import org.json.JSONObject
import sharechat.library.cvo.PostEntity
import sharechat.library.cvo.UserEntity
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Stand-in: the backend's stories can't be had. This one holds the creators and stories seeded from
 * stubs/data/stories.json, keeps each like, privacy change, reply and report it is sent, and answers
 * from them; while [offline] it refuses every call as an unreachable server would.
 */
class InMemoryStoryService(seedJson: String) : StoryService {
    data class Reply(val toUserIds: List<String>, val type: String, val postId: String, val storyId: String?, val text: String)
    data class Report(val postId: String?, val reason: String?, val details: String?, val blockCreator: Boolean, val hidePost: Boolean)

    private val users = mutableListOf<UserEntity>()
    private val stories = mutableMapOf<String, List<PostEntity>>()
    private val shareEnabled: Boolean
    val likes = mutableMapOf<String, Boolean>()
    val replies = CopyOnWriteArrayList<Reply>()
    val reports = CopyOnWriteArrayList<Report>()

    @Volatile
    var offline = false

    init {
        val seed = JSONObject(seedJson)
        shareEnabled = seed.optBoolean("shareEnabled")
        val creators = seed.getJSONArray("creators")
        for (i in 0 until creators.length()) {
            val c = creators.getJSONObject(i)
            val id = c.getString("userId")
            users += UserEntity().apply { this.id = id; userId = id; userName = c.optString("userName"); userHandle = c.optString("handle") }
            val list = c.getJSONArray("stories")
            stories[id] = (0 until list.length()).map { j ->
                PostEntity().apply { postId = list.getJSONObject(j).getString("postId"); authorId = id; caption = list.getJSONObject(j).optString("caption") }
            }
        }
    }

    private fun check() {
        if (offline) throw java.io.IOException("backend unreachable")
    }

    private fun post(postId: String?) = stories.values.flatten().firstOrNull { it.postId == postId }

    override suspend fun creators(): List<UserEntity> = check().let { users.filter { stories[it.id].orEmpty().isNotEmpty() } }

    override suspend fun stories(creatorId: String): List<FeedPostItem> {
        check()
        val user = users.firstOrNull { it.id == creatorId }
        return stories[creatorId].orEmpty().map { FeedPostItem(it, user) }
    }

    override suspend fun react(storyPostId: String, ownerId: String, like: Boolean, sourceComponent: String) {
        check()
        post(storyPostId)?.postLiked = like
        synchronized(likes) { likes[storyPostId] = like }
    }

    override suspend fun putPrivacy(storyId: String?, dmEnabled: Boolean?, shareDisabled: Boolean?): Boolean {
        check()
        val post = post(storyId) ?: return false
        dmEnabled?.let { post.dmEnabled = it }
        shareDisabled?.let { post.shareDisabled = it }
        return true
    }

    override suspend fun sendMessage(toUserIds: List<String>, type: String, postId: String, storyId: String?, text: String) {
        check()
        replies += Reply(toUserIds, type, postId, storyId, text)
    }

    override suspend fun report(postId: String?, reason: String?, details: String?, blockCreator: Boolean, hidePost: Boolean) {
        check()
        require(post(postId) != null) { "No story $postId" }
        reports += Report(postId, reason, details, blockCreator, hidePost)
    }

    override fun isShareEnabled(): Boolean = shareEnabled

    companion object {
        /** The service over the seed file that ships in stubs/data. */
        @JvmStatic
        fun seeded(): InMemoryStoryService {
            val text = InMemoryStoryService::class.java.getResourceAsStream("/stubdata/stories.json")
                ?.bufferedReader()?.use { it.readText() } ?: """{"creators": []}"""
            return InMemoryStoryService(text)
        }
    }
}
