/*
 * Keeps one StoryMeta per creator in a state flow that profiles observe. load fetches a creator's
 * ids and derives the seen flag from an in-memory set of ids the viewer has shown. markSeen grows
 * that set and publishes the creator again as seen.
 */
package app.story

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import javax.inject.Inject
import javax.inject.Singleton

/** A creator's stories as a profile shows them: their ids, and whether this user has seen them. */
data class StoryMeta(val userId: String, val storyIds: List<String>, val isSeen: Boolean) {
    val hasStories: Boolean get() = storyIds.isNotEmpty()
}

/**
 * The creators' stories with their seen state, for the profiles that show them: a creator's are
 * loaded when a profile asks, and each counts as seen once the story viewer has loaded it; a new story is unseen.
 */
@Singleton
class StoryFetchUseCase @Inject constructor(private val service: StoryService) {
    private val items = MutableStateFlow<List<StoryMeta>>(emptyList())
    private val seen = java.util.concurrent.ConcurrentHashMap.newKeySet<String>()
    val storyItems: StateFlow<List<StoryMeta>> get() = items

    /** Loads the stories of [userId] from the backend and hands them on through [storyItems]. */
    suspend fun load(userId: String): StoryMeta {
        // Posts with a null id are dropped. Since containsAll of an empty list is true, a creator
        // with no stories comes back as seen.
        val meta = service.stories(userId).mapNotNull { it.postId }.let { StoryMeta(userId, it, seen.containsAll(it)) }
        put(meta)
        return meta
    }

    /** The story viewer showed [userId]'s stories. */
    fun markSeen(userId: String, storyIds: List<String>) {
        seen += storyIds
        put(StoryMeta(userId, storyIds, true))
    }

    /**
     * Drops the creator's old entry and appends the new one, so each creator appears once and the
     * one updated last is at the end.
     */
    private fun put(meta: StoryMeta) = items.update { list -> list.filter { it.userId != meta.userId } + meta }
}
