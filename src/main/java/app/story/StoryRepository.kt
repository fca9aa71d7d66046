/*
 * Wraps the story backend for the viewer and keeps two in-memory caches. creators fills users,
 * which fetchUserInfoWithDefaults reads. loadUserStories fills stories, which getStoryCreator and
 * the report path search. Each load marks its stories seen in the shared StoryFetchUseCase before
 * announcing them on loaded. The other calls pass straight to StoryService.
 */
package app.story

import android.content.Context
import app.feed2.FeedPostItem
import app.repository2.ChatRepositoryApi
import `in`.calvirio.compose_ui.StoryCreatorView
import `in`.calvirio.compose_ui.StoryItemView
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import sharechat.library.cvo.UserBlockStatus
import sharechat.library.cvo.UserEntity
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject

/** The backend's stories: who has them, each creator's, and what is done with them. */
interface StoryService {
    /** The creators with stories, in the order the story row shows them. */
    suspend fun creators(): List<UserEntity>
    suspend fun stories(creatorId: String): List<FeedPostItem>
    suspend fun react(storyPostId: String, ownerId: String, like: Boolean, sourceComponent: String)
    /** Changes a story's privacy; false when the story is unknown. */
    suspend fun putPrivacy(storyId: String?, dmEnabled: Boolean?, shareDisabled: Boolean?): Boolean
    suspend fun sendMessage(toUserIds: List<String>, type: String, postId: String, storyId: String?, text: String)
    suspend fun report(postId: String?, reason: String?, details: String?, blockCreator: Boolean, hidePost: Boolean)
    /** Whether stories may be shared out of the app. */
    fun isShareEnabled(): Boolean
}

/**
 * The story viewer's data: the creators with stories and each one's stories as they are loaded
 * ([loaded] hands each on), the reactions, privacy, replies and reports sent to the backend.
 */
class StoryRepository @Inject constructor(
    private val service: StoryService,
    private val chatRepository: ChatRepositoryApi,
    private val seenState: StoryFetchUseCase,
) {
    /**
     * Maps a creator id to that creator's stories; an entry is replaced whole on each load and is
     * never removed here.
     */
    private val stories = ConcurrentHashMap<String, List<StoryItemView>>()
    private val users = ConcurrentHashMap<String, UserEntity>()
    /**
     * There is no replay: a load emitted while nothing collects is lost. Once 16 buffered items
     * are waiting on a slow collector, emit suspends.
     */
    private val loadedFlow = MutableSharedFlow<StoryCreatorView>(extraBufferCapacity = 16)
    val loaded: SharedFlow<StoryCreatorView> get() = loadedFlow

    /**
     * Also refreshes the user cache for each listed creator; users no longer listed stay cached.
     */
    suspend fun creators(): List<StoryCreatorView> = service.creators().map {
        users[it.id] = it
        StoryCreatorView(it.id, it.userName)
    }

    /** Loads the stories of [userId] and hands them on through [loaded]; the profiles count them as seen. */
    suspend fun loadUserStories(userId: String) {
        val items = service.stories(userId).map { StoryItemView(it) }
        stories[userId] = items
        // Stories are marked seen before they are emitted, so the profiles already show them as
        // seen when the viewer receives them. Stories without a post id are left out.
        seenState.markSeen(userId, items.mapNotNull { it.feedItem.postId })
        // The name is null when creators has not listed this user yet.
        loadedFlow.emit(StoryCreatorView(userId, users[userId]?.userName, items, loaded = true))
    }

    /** The loaded story [postId] of [authorId], if it is loaded. */
    fun getStoryCreator(authorId: String, postId: String?): StoryItemView? =
        stories[authorId]?.firstOrNull { it.feedItem.postId == postId }

    fun isShareStory(): Boolean = service.isShareEnabled()

    /** Stories can be seen while some creator has them. */
    suspend fun canSeeStory(): Boolean = service.creators().isNotEmpty()

    /**
     * Only 1 counts as a like; 0 or any other value is sent as false.
     */
    suspend fun reactToStory(storyPostId: String, postOwnerId: String, like: Int, sourceComponent: String) =
        service.react(storyPostId, postOwnerId, like == 1, sourceComponent)

    suspend fun putPrivacyDetail(dmEnabled: Boolean?, shareDisabled: Boolean?, storyId: String?): Boolean =
        service.putPrivacy(storyId, dmEnabled, shareDisabled)

    /** The user [userId] as the stories know them, with whether this user blocked them. */
    suspend fun fetchUserInfoWithDefaults(userId: String): UserEntity {
        // Fills the user cache once if it is empty. A user outside the creator list still gets an
        // entity, with a null name and handle.
        if (users.isEmpty()) creators()
        val known = users[userId]
        return UserEntity().apply {
            this.userId = userId
            id = userId
            userName = known?.userName
            userHandle = known?.userHandle
            // Block status comes from the chat repository, not from the story backend.
            blockStatus = UserBlockStatus(chatRepository.isBlocked(userId))
        }
    }

    /** Sends [text] about the story post [meta] (post id to story id) to [toUserIds] as a chat message. */
    suspend fun sendMessage(context: Context, toUserIds: List<String>, type: String, meta: Pair<String, String?>, text: String) =
        service.sendMessage(toUserIds, type, meta.first, meta.second, text)

    /** Reports the story post; the creator is blocked as well when asked. */
    suspend fun fetchTagPosts(postId: String?, reason: String?, details: String?, blockCreator: Boolean, hidePost: Boolean) {
        // The report is sent first, so if this call throws, no local block follows.
        service.report(postId, reason, details, blockCreator, hidePost)
        // Looks only among stories loaded here. For a story that was never loaded the author is
        // null and the chat block is skipped, though the report still carries blockCreator.
        val author = stories.entries.firstOrNull { e -> e.value.any { it.feedItem.postId == postId } }?.key
        if (blockCreator && author != null) chatRepository.blockUser(author)
    }
}
