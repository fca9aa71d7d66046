/*
 * Holds a feed post's entity and its author, together with extras that only some posts carry:
 * lenses, a recent gift tag, a like plate config and ad data. VideoPostViewHolder.bind reads these
 * extras to choose which of its views to show.
 */
package app.feed2

import sharechat.library.cvo.PostEntity
import sharechat.library.cvo.PostLocalEntity
import sharechat.library.cvo.UserEntity

/** A post in a feed, with its author. */
open class FeedPostItem(
    var post: PostEntity? = null,
    var user: UserEntity? = null,
) {
    /** What this device keeps of the post (saved to the gallery...), when it keeps anything. */
    var localEntity: PostLocalEntity? = null

    /** The lenses the post's video was made with, the recent gifter it tags, and its like plate's config. */
    var snapLenses: List<sharechat.library.cvo.SnapLens>? = null
    var recentGiftTag: sharechat.library.cvo.RecentGiftTag? = null
    var likeFeedbackConfig: LikeFeedbackConfig? = null

    /** The ad this post is, for an ad post. */
    var adData: ads.feed.AdData? = null

    /**
     * Both properties read through post, so they follow a replaced post. postEntity is the same
     * object as post.
     */
    val postId: String? get() = post?.postId
    val postEntity: PostEntity? get() = post

    /** The URL of the post's video, or null for a post without one. */
    val contentUrl: String? get() = post?.videoUrl

    /** Whether the post's first invited collaborator agreed to it. */
    fun isCollaborationAccepted(): Boolean = post?.collaboratorsList?.firstOrNull()?.accepted == true

    /**
     * A null userId never matches, even for a post whose authorId is null.
     */
    fun isPostOwnedBy(userId: String?): Boolean = userId != null && post?.authorId == userId
}

/** A post handed to the feed to show as onboarding, with where the comment button sat. */
data class OnBoardingPostData(val post: FeedPostItem, val commentButtonY: Float)

/** The partial updates a feed page can be rebound with. */
enum class PostPayloadType {
    PAYLOAD_UPLOAD_PROMPT_GALLERY_POST_UPDATED
}
