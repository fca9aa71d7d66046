package network

// Stand-in for the backend's video feed service, which can't be had: it keeps posts in memory,
// seeded from stubs/data/video_feed.json (each post with what it carries: lenses, gifter tag, like config, ad), and pages them by feed.

import app.feed2.FeedPostItem
import com.google.gson.Gson
import org.json.JSONArray
import org.json.JSONObject
import topic.feed.FeedTopicMeta
import sharechat.library.cvo.PostEntity
import sharechat.library.cvo.PostType
import sharechat.library.cvo.TagEntity
import sharechat.library.cvo.UserEntity

class InMemoryVideoFeedService(seedJson: String) :
    VideoFeedService, AudioFeedService, PostLookupService, SearchService, TopicFeedService, AuthorFeedService {

    private val posts = mutableListOf<Pair<String, FeedPostItem>>()

    /** Each post's topic (its name), as the seed gives it. */
    private val topics = mutableMapOf<String, String>()

    init {
        seed(seedJson)
    }

    /** Adds the posts of [seedJson] (as the seed file gives them) at the end of their feeds, with what each carries. */
    fun seed(seedJson: String) {
        val array = JSONArray(seedJson)
        for (i in 0 until array.length()) {
            val o = array.getJSONObject(i)
            val post = PostEntity().apply {
                postId = o.getString("postId")
                authorId = o.getString("authorId")
                postType = PostType.VIDEO
                caption = o.optString("caption")
                videoUrl = o.optString("videoUrl").ifEmpty { null }
                audioId = o.optString("audioId").ifEmpty { null }
            }
            val user = UserEntity().apply {
                id = o.getString("authorId")
                userId = o.getString("authorId")
                userName = o.optString("userName")
                userHandle = o.optString("handle")
            }
            add(o.getString("feed"), FeedPostItem(post, user).apply {
                snapLenses = o.read<Array<sharechat.library.cvo.SnapLens>>("snapLenses")?.toList()
                recentGiftTag = o.read("recentGiftTag")
                likeFeedbackConfig = o.read("likeFeedbackConfig")
                adData = o.read("adData")
            })
            o.optString("topic").ifEmpty { null }?.let { topics[post.postId!!] = it }
        }
    }

    /** The field [name] of a seeded post, read as the backend's answer would be; null when the post has none. */
    private inline fun <reified T> JSONObject.read(name: String): T? = opt(name)?.let { Gson().fromJson(it.toString(), T::class.java) }

    /** Puts a post at the end of a feed. */
    fun add(feedType: String, item: FeedPostItem) {
        synchronized(posts) { posts.add(feedType to item) }
    }

    /** Every post the service holds, in every feed. */
    fun allPosts(): List<FeedPostItem> = synchronized(posts) { posts.map { it.second } }

    override fun fetchPost(postId: String): FeedPostItem? = allPosts().firstOrNull { it.postId == postId }

    override fun fetchVideoFeed(feedType: String, offset: Int, limit: Int): List<FeedPostItem> =
        synchronized(posts) { posts.filter { it.first == feedType }.map { it.second }.drop(offset).take(limit) }

    /** The posts made with [audioId], each once, in the order they were kept. */
    override fun fetchAudioFeed(audioId: String, offset: Int, limit: Int): List<FeedPostItem> =
        synchronized(posts) { posts.map { it.second }.filter { it.post?.audioId == audioId }.distinctBy { it.postId } }
            .drop(offset).take(limit)

    /** The posts whose author has the id [author] (or the handle, with [byHandle]), each once, in the order they were kept. */
    override fun fetchAuthorFeed(author: String, byHandle: Boolean, offset: Int, limit: Int): List<FeedPostItem> =
        synchronized(posts) {
            posts.map { it.second }
                .filter { if (byHandle) it.user?.userHandle.equals(author, ignoreCase = true) else it.post?.authorId == author }
                .distinctBy { it.postId }
        }.drop(offset).take(limit)

    /** Tracks by the number of posts made with them; ties keep the order the tracks were first met. */
    override fun popularAudio(limit: Int): List<String> =
        synchronized(posts) { posts.map { it.second }.distinctBy { it.postId }.mapNotNull { it.post?.audioId } }
            .groupingBy { it }.eachCount().entries.sortedByDescending { it.value }.map { it.key }.take(limit)

    /** The hashtags of the posts' captions, by the number of posts that carry them; ties keep the order first met. */
    override fun searchTags(query: String, limit: Int): List<TagEntity> {
        val needle = query.trim().removePrefix("#").lowercase()
        return allPosts().distinctBy { it.postId }
            .flatMap { item -> HASHTAG.findAll(item.post?.caption.orEmpty()).map { it.groupValues[1].lowercase() }.distinct().toList() }
            .groupingBy { it }.eachCount().entries.filter { needle in it.key }.sortedByDescending { it.value }
            .take(limit).map { TagEntity(id = it.key, tagName = it.key, postCount = it.value) }
    }

    override fun searchPosts(query: String, limit: Int): List<FeedPostItem> {
        val needle = query.trim().lowercase()
        return allPosts().distinctBy { it.postId }.filter { item ->
            listOfNotNull(item.post?.caption, item.user?.userName, item.user?.userHandle).any { needle in it.lowercase() }
        }.take(limit)
    }

    /** The posts whose caption carries #[tagId] (in any case), each once, in the order they were kept. */
    override fun fetchTagFeed(tagId: String, offset: Int, limit: Int): List<FeedPostItem> =
        allPosts().distinctBy { it.postId }
            .filter { item -> HASHTAG.findAll(item.post?.caption.orEmpty()).any { it.groupValues[1].equals(tagId, ignoreCase = true) } }
            .drop(offset).take(limit)

    /** The posts' authors, each once, in the order first met. */
    override fun searchUsers(query: String, limit: Int): List<UserEntity> {
        val needle = query.trim().removePrefix("@").lowercase()
        return allPosts().mapNotNull { it.user }.distinctBy { it.userId }.filter { user ->
            listOfNotNull(user.userName, user.userHandle).any { needle in it.lowercase() }
        }.take(limit)
    }
    /** The topics of the feed's posts, in the order first met; a topic's id is its name in lower case. */
    override fun feedTopics(feedType: String): List<FeedTopicMeta> =
        fetchVideoFeed(feedType, 0, Int.MAX_VALUE).mapNotNull { topics[it.postId] }.distinct().map { FeedTopicMeta(it.lowercase(), it) }

    override fun fetchTopicFeed(feedType: String, topicId: String, offset: Int, limit: Int): List<FeedPostItem> =
        fetchVideoFeed(feedType, 0, Int.MAX_VALUE).filter { topics[it.postId]?.lowercase() == topicId }.drop(offset).take(limit)

    companion object {
        private val HASHTAG = Regex("#(\\w+)")

        /** The service over the seed file that ships in stubs/data. */
        @JvmStatic
        fun seeded(): InMemoryVideoFeedService {
            val text = InMemoryVideoFeedService::class.java.getResourceAsStream("/stubdata/video_feed.json")
                ?.bufferedReader()?.use { it.readText() } ?: "[]"
            return InMemoryVideoFeedService(text)
        }
    }
}
