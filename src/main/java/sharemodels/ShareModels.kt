/*
 * Defines the share entity and option types that ShareOptionCallback takes, apart from the
 * same-named types in shareoption.
 */
package sharemodels

import sharechat.library.cvo.TagEntity
import sharemedium.ShareMedium

/** What a screen's share icon shares. */
sealed class ShareEntity {
    abstract fun getShareUrl(): String

    /** A tag, shared as the link to its feed. */
    data class Tag(val tag: TagEntity) : ShareEntity() {
        /**
         * The link built from the tag id is used only when shareUrl is null; an empty shareUrl is
         * kept as it is.
         */
        override fun getShareUrl(): String = tag.shareUrl ?: "https://calvirio.in/tag/${tag.id}"
    }
}

/** A choice offered for sharing. */
sealed class ShareOption

/** Sharing to an app or the app's chat, as [shareData] names it. */
data class SocialShareIcon(val shareData: ShareData) : ShareOption()

data class ShareData(val app: ShareMedium)
