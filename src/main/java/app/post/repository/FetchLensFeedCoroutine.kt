/*
 * Loads the lens feed either from the local database or from the server. Server results are
 * returned at once, while a coroutine launched in the caller's scope caches them and updates tag
 * searches. Both paths pass their container through applyPostMetadata before it is returned.
 */
package app.post.repository

import app.post.db.LoadLensFeedCoroutine
import app.feed2.PostFeedContainer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import sharechat.library.cvo.FeedType

internal suspend fun PostRepository.fetchLensFeedServer(
        scope: CoroutineScope,
        userId: String?,
        fromAppLaunch: Boolean,
        lensId: String?,
): PostFeedContainer {
    val user = authManager.getUserOrNull()
    // If no user is signed in, or the user has no language, an empty string is sent as the
    // language.
    val language : String = user?.userLanguage?.englishName?:""
    val d = postService.fetchPopularLensPosts(
            getLocationHeadersMap(),
           userId,
            language,
            fromAppLaunch,
            lensId
    )
    // Cache the fetched posts and update tag searches in the background
    scope.launch {
        // The caller gets its container without waiting for this write. The fourth argument is
        // true only when no lensId is given.
        d.posts.let { list ->
            postDbHelper.replaceFeedPosts(list, FeedType.LENS_FEED, lensId, lensId == null, userId = userId)
            this@fetchLensFeedServer.updateTagSearches("lens-feed-creation/v1/lens/popular-posts", list)
        }
    }
    val registerImpression: Boolean = true
    return PostFeedContainer(registerImpression, d.posts, d.offset)
}

internal suspend fun PostRepository.fetchLensFeed(
        scope: CoroutineScope,
        userId: String?,
        useNetwork: Boolean,
        lensId: String?,
        fromAppLaunch: Boolean,
): PostFeedContainer {
    var result: PostFeedContainer?
    if (!useNetwork) {
        result =
                withContext(postDbHelper.schedulerProvider.dispatcher()) {
                    app.post.db.LoadLensFeedCoroutine(
                            FeedType.LENS_FEED,
                            userId,
                            lensId
                    )
                }
    } else {
        result = fetchLensFeedServer(scope, userId, fromAppLaunch, lensId)
    }

    // The container is completed here on both paths, so neither fetch helper has to do it itself.
    applyPostMetadata(result)
    return result
}
