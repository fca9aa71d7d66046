package backend

import chat.dto.ResultKey
import chat.remote.ChatMetaService
import network.PostLookupService
import network.VideoFeedService
import java.util.concurrent.ConcurrentHashMap

/**
 * Stand-in: the chat backend's message metadata can't be had. A post's is read from the feed
 * replacement's posts; a story's from the stories it was given; while [offline] it refuses.
 */
class InMemoryChatMetaService(private val feed: VideoFeedService) : ChatMetaService {
    val stories = ConcurrentHashMap<String, ResultKey>()

    @Volatile
    var offline = false

    override suspend fun fetchMessageMeta(id: String): ResultKey? {
        if (offline) throw java.io.IOException("backend unreachable")
        (feed as? PostLookupService)?.fetchPost(id)?.let {
            return ResultKey(id, "POST", it.post?.authorId, it.user?.handleName, it.post?.caption, it.post?.videoUrl)
        }
        return stories[id]
    }
}
