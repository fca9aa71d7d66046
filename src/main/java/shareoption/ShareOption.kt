package shareoption

import sharemedium.ShareMedium

/** What is shared. */
sealed class ShareEntity {
    abstract fun shareUrl(): String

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
