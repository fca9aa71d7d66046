/*
 * Holds a share's referrer string, and from() turns a missing referrer into the lens feed's fixed
 * name.
 */
package `in`.calvirio.sharechat.feed.lensmoj

/** Where a share of the lens page starts from, as the chat's share sheet reports it. */
data class ShareSource(val referrer: String) {
    companion object {
        /** The lens feed when no referrer is given. */
        fun from(referrer: String?): ShareSource = ShareSource(referrer ?: "lensFeed")
    }
}
