/*
 * Loads one page of posts that share the audio of the given post, identified as the combo
 * template. The page comes either from the audio-feed endpoint or from the MOJ_MUSIC_FEED_FRESH
 * store. Post metadata is then applied to it. On the network path, the container is returned at
 * once, and a job launched on the caller's scope writes the same page into that store. The job is
 * keyed by the same feed type, post id and offset string that the local path reads with, so a
 * later local read can see it.
 */
package `in`.calvirio.sharechat.data.repository.post

import app.feed2.PostFeedContainer
import app.post.db.LoadMusicFeedCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import sharechat.library.cvo.FeedType

class FetchVideoPostsWithSameAudio(
    private val useLocalAudioFeed: Boolean,
    private val postId: String,
    private val offset: Int,
    private val repository: PostRepository,
    private val from: String,
    private val isMusicFeedFreshAb: Boolean?,
) {

    /**
     * The caller's scope is only used on the network path, where it owns the background caching
     * job; if that scope is cancelled, the cache write may not happen.
     */
    suspend fun fetchVideoPosts(coroutineScope: CoroutineScope): PostFeedContainer {
        // When the flag is false, the page comes from the network. When it is true, it is read
        // from the local MOJ_MUSIC_FEED_FRESH store on the IO dispatcher.
        val result = if (!useLocalAudioFeed) {
            fetchMusicFeedPage(repository, from, isMusicFeedFreshAb, coroutineScope, postId, offset)
        } else {
            withContext(
                repository.postDbHelper.schedulerProvider.io(),
                LoadMusicFeedCoroutine(
                    Int.MAX_VALUE,
                    offset.toString(),
                    postId,
                    null,
                    repository.postDbHelper,
                    FeedType.MOJ_MUSIC_FEED_FRESH
                )
            )
        }

        // This runs on both paths, so local and network pages get the same metadata handling
        // before the caller sees them.
        repository.applyPostMetadata(result)

        return result
    }

    companion object {
        /**
         * For example, page index 2 asks the server for posts 40 to 59. The returned container is
         * always marked as not the last page, so paging stops only when the caller decides.
         */
        suspend fun fetchMusicFeedPage(
            repository: PostRepository,
            from: String,
            isMusicFeedFreshAb: Boolean?,
            coroutineScope: CoroutineScope,
            postId: String,
            offset: Int,
        ): PostFeedContainer {
            // offset is a page index; the server expects the index of the first post, 20 posts a page
            val postFeedResult = repository.postService
                .fetchAudioFeed(
                    offset = offset * 20,
                    from = from,
                    comboTemplateId = postId,
                    limit = 20,
                    isMusicFeedFresh = isMusicFeedFreshAb,
                    internalBaseRequest = repository.getRequestParams()
                )

            // The container's offset is the server's own data.offset, not the page index that was
            // passed in.
            val data = postFeedResult.data
            val result = PostFeedContainer(
                isNetworkCall = true,
                posts = data.posts,
                offset = data.offset,
                isLastPage = false
            )

            // The job is not awaited, so the result returns before caching or tag updates finish.
            coroutineScope.launch {
                // Only page index 0 is flagged as the initial request.
                repository.postDbHelper.replaceFeedPosts(
                    posts = result.posts,
                    feedType = FeedType.MOJ_MUSIC_FEED_FRESH,
                    skip = offset.toString(),
                    isInitialReq = offset == 0,
                    comboTemplateId = postId
                )
                repository.updateTagSearches(
                    apiName = "getTopVideosFromAudioId",
                    posts = result.posts
                )
            }

            return result
        }
    }
}
