// Stand-in for the backend's audio calls (the backend can't be had): a clip's audio is its post's
// audio track, whose file is the post's video (its sound), from the in-memory feed.
package backend

import audio.repository.AudioService
import network.InMemoryVideoFeedService
import sharechat.library.cvo.AudioEntity

class InMemoryAudioService(private val feeds: InMemoryVideoFeedService) : AudioService {
    override suspend fun getAudioByClipId(clipId: String): AudioEntity? {
        val post = feeds.allPosts().firstOrNull { it.postId == clipId }?.post ?: return null
        val audioId = post.audioId ?: return null
        return AudioEntity(audioId).apply { resourceUrl = post.videoUrl.orEmpty() }
    }
}
