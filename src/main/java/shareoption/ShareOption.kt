/*
 * Models what a share sheet shares and which option the user picked, as sealed hierarchies, so a
 * when over them can cover every case. ShareEntity gives the URL to share and, for a post, its id.
 * ShareOption wraps a medium, an app package or a non-share action. These types are distinct from
 * the sharemodels types of the same names.
 */
package shareoption

import sharemedium.ShareMedium

/** What is shared. */
sealed class ShareEntity {
    abstract fun shareUrl(): String

    /** The id of what is shared. */
    open fun entityId(): String? = null

    /** A post. */
    data class Post(val postId: String, val url: String) : ShareEntity() {
        override fun shareUrl(): String = url
        /**
         * Overrides the nullable default with a non-null post id; Deeplink keeps the null default.
         */
        override fun entityId(): String = postId
    }

    /** A link into the app. */
    data class Deeplink(val url: String) : ShareEntity() {
        override fun shareUrl(): String = url
    }
}

/** A choice of the share sheet. */
sealed class ShareOption

/** A share target, by its medium. */
data class ShareTarget(val medium: ShareMedium)

/** Sharing through a medium. */
data class MediumShareOption(val shareTarget: ShareTarget) : ShareOption()

/** Sharing to an app, by its package. */
data class AppShareOption(val shareApp: ShareApp) : ShareOption() {
    /**
     * Wraps a SharePackage, so the chosen app's package may be null for in-app destinations.
     */
    data class ShareApp(val sharePackage: sharepackage.SharePackage)
}

/** An action offered on the share sheet. */
data class ShareActionOption(val type: Type) : ShareOption() {
    /**
     * Lists the sheet's non-share actions; DOWNLOAD through UNBLOCK are chosen by type, not by a
     * medium.
     */
    enum class Type { DOWNLOAD, POST_INSIGHTS, NOT_INTERESTED, ADD_TO_FAVOURITES, REMOVE_FAVOURITES, ADD_TO_PLAYLIST,
        REMOVE_FROM_PLAYLIST, REPORT, BLOCK, UNBLOCK }
}
