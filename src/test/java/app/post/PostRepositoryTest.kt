/*
 * Tests PostRepository and the fetch helpers built on it, using InMemoryPostService seeded with
 * posts and a fresh test database. Each helper takes the repository and a flag that picks the
 * backend or the local copy. A network fetch stores its posts, so a later local fetch returns
 * them. Paging passes the last post id as the cursor, and u9 is signed in for the liked-posts
 * feed.
 */
package app.post

import app.experiment.Variant
import dispatchers.DispatcherProvider
import app.feed2.FeedPostItem
import app.network3.ApiResult
import app.post.db.PostDbHelper
import app.post.repository.ProfileFeedServerFetch
import app.post.repository.ProfileFeedSingleFetch
import app.post.repository.fetchLikedPosts
import app.post.repository.getScheduledPost
import app.util2.ApplicationUtils
import `in`.calvirio.sharechat.data.repository.post.FetchVideoPostsWithSameAudio
import `in`.calvirio.sharechat.data.repository.post.PostRepository
import `in`.calvirio.sharechat.data.repository.post.ReportPost
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import moj.core.auth.AuthManager
import moj.core.auth.model.LoggedInUser
import network.InMemoryPostService
import network.InMemoryVideoFeedService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import sharechat.library.cvo.FeedType
import sharechat.library.cvo.PostEntity
import sharechat.library.storage.DatabaseFactory

/** The post repository's feeds over the in-memory backend and a fresh local database. */
@RunWith(RobolectricTestRunner::class)
class PostRepositoryTest {
    private val context = RuntimeEnvironment.getApplication()
    private val service = InMemoryPostService(InMemoryVideoFeedService.seeded())
    private val db = DatabaseFactory.getTestDatabase(context)
    private val dispatchers = DispatcherProvider()
    private val auth = AuthManager().apply { currentUser = LoggedInUser("u9") }
    /**
     * The repository gets an Unconfined scope, so work it launches starts at once on the calling
     * thread.
     */
    private val repository = PostRepository(
        service, PostDbHelper(db, dispatchers), auth, ApplicationUtils(context),
        CoroutineScope(Job() + Dispatchers.Unconfined), dispatchers,
    )

    @Test
    fun sameAudioFeedComesFromTheBackendThenFromTheLocalCopy() = runBlocking {
        val scope = CoroutineScope(Job() + Dispatchers.Unconfined)
        // The first flag is false here, so this call goes to the backend and its result reports a
        // network call.
        val network = FetchVideoPostsWithSameAudio(false, "p1", 0, repository, "music", true).fetchVideoPosts(scope)
        // p1 and p3 share audio a1.
        assertEquals(listOf("p1", "p3"), network.posts.map { it.postId })
        assertTrue(network.isNetworkCall)

        // This runs after the network fetch, which stored the posts this local read returns.
        val local = FetchVideoPostsWithSameAudio(true, "p1", 0, repository, "music", true).fetchVideoPosts(scope)
        assertEquals(listOf("p1", "p3"), local.posts.map { it.postId })
        assertFalse(local.isNetworkCall)
        // The local copy gets its authors back from the user table.
        assertEquals("Meera", local.posts[1].user?.userName)
    }

    @Test
    fun reportIsAcceptedOnlyForAKnownPost() = runBlocking {
        assertTrue(ReportPost(repository, "p2", "spam", "", true, false).submitReport())
        // The report reaches the backend and is recorded with wrongTag 1.
        assertEquals(1, service.reports.single().wrongTag)
        // An id the backend doesn't know is refused.
        assertFalse(ReportPost(repository, "nope", "spam", "", true, false).submitReport())
    }

    @Test
    fun profileFeedPagesByTheLastPost() = runBlocking {
        // Long.MAX_VALUE as the cursor asks for the first page, and lastToken is the id of the
        // page's last post.
        val first = ProfileFeedSingleFetch(repository, "u1", Long.MAX_VALUE.toString(), "variant-2", false, true).fetch()
        assertEquals(listOf("p1", "p4"), first.posts.map { it.postId })
        assertEquals("p4", first.lastToken)

        // Past the last post the page is empty and has no next cursor.
        val end = ProfileFeedServerFetch(repository, "p4", "u1", false, Variant.CONTROL).fetch().getOrThrow()
        assertTrue(end.posts.isEmpty() && end.lastToken == null)
    }

    @Test
    fun likedPostsAndScheduledPostsFromTheBackend() = runBlocking {
        service.like("u9", "p2")
        service.like("u9", "p3")
        // p3 was liked after p2 and comes first, so liked posts are ordered latest like first.
        val liked = repository.fetchLikedPosts(true, "u9", Long.MAX_VALUE.toString(), null, 0)
        assertEquals(listOf("p3", "p2"), liked.posts.map { it.postId })
        // Only the signed-in user's own likes are kept locally.
        assertEquals(listOf("p3", "p2"), repository.fetchLikedPosts(false, "u9", null, null, 0).posts.map { it.postId })
        // The next page after the last liked post is empty.
        assertTrue(repository.fetchLikedPosts(false, "u9", "p2", null, 0).posts.isEmpty())

        val scope = CoroutineScope(Job())
        // Post 77 isn't scheduled yet, so the fetch fails. Once it is scheduled, the same fetch
        // succeeds.
        assertTrue(repository.getScheduledPost(scope, 77) is ApiResult.Failure)
        service.schedule(FeedPostItem(PostEntity().apply { postId = "77" }, null))
        assertTrue(repository.getScheduledPost(scope, 77) is ApiResult.Success<*>)
        // The liked-posts fetches left rows tagged LIKED_POSTS in the local feed.
        assertEquals(FeedType.LIKED_POSTS, db.postDao().loadFeed(FeedType.LIKED_POSTS).first().feedType)
    }
}
