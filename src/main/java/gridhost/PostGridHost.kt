/*
 * Declares the one callback a host implements to learn that its post grid loaded.
 */
package gridhost

/** A parent screen told when its grid of posts has loaded. */
interface PostGridHost {
    fun onPostsLoaded()
}
