package sharechat.library.cvo

/** A post as the app stores it: its author, type, video and audio, and ad bidding info. */
data class PostEntity(
    var postId: String = "",
    var authorId: String? = null,
    var postType: PostType? = null,
    var meta: String? = null,
    var caption: String? = null,
    var videoUrl: String? = null,
    var attributedVideoUrl: String? = null,
    var thumbUrl: String? = null,
    var audioId: String? = null,
    var audioName: String? = null,
    var likeCount: Long = 0,
    var adsBiddingInfo: AdsBiddingInfo? = null,
)

data class AdsBiddingInfo(val meta: String?)

enum class PostType {
    VIDEO, IMAGE, FEED_UPLOAD_PROMPT
}

/** A user as the app stores them. */
data class UserEntity(
    var userId: String = "",
    var userName: String? = null,
    var handleName: String? = null,
    var profileUrl: String? = null,
)
