/*
 * Four callbacks the feed invokes; the message and the source may be null.
 */
package lensfeed

/** What the lens page's list of posts tells the page. */
interface LensFeedListener {
    fun showMessage(message: String?)
    fun stopRefreshLoader()
    fun onPostClick(source: String?)
    fun onRetry()
}
