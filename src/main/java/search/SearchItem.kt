/*
 * Wraps each kind of search result together with the screen section it came from. A list of mixed
 * rows can then be told apart by subtype and grouped by componentType. Every subtype is a data
 * class, so two rows with equal contents compare equal.
 */
package search

/** A row of the search results, and the part of the screen it was shown in. */
sealed class SearchItem {
    /**
     * Every subtype supplies this value; most do so by overriding it as a constructor property.
     */
    abstract val componentType: SearchComponentType

    /** A text query, such as a recent search. */
    data class QueryItem(val query: String, override val componentType: SearchComponentType) : SearchItem()

    /** A live stream. */
    data class LiveStreamItem(val data: sharechat.library.cvo.LiveStreamModel, override val componentType: SearchComponentType) : SearchItem()

    /** An audio track. */
    data class AudioItem(@JvmField val data: PopularSearchItem.AudioMeta, @JvmField val container2: SearchComponentType) : SearchItem() {
        override val componentType: SearchComponentType get() = container2
    }

    /** A user account. */
    data class UserItem(@JvmField val data: app.user2.UserModel, override val componentType: SearchComponentType) : SearchItem()

    /** A hashtag. */
    data class TagItem(@JvmField val data: sharechat.library.cvo.TagEntity, override val componentType: SearchComponentType) : SearchItem()

    /** A post, found by [query]. */
    data class PostItem(
        @JvmField val data: app.feed2.FeedPostItem,
        override val componentType: SearchComponentType,
        val query: String?,
    ) : SearchItem()
}
