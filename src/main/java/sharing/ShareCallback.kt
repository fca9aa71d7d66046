/*
 * A fun interface, so a Kotlin lambda can implement it directly.
 */
package sharing

/** Told when a share has been handed to its app. */
fun interface ShareCallback {
    fun onShared(postId: String)
}
