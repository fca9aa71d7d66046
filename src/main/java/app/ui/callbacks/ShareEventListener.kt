/*
 * Every argument is nullable, so each implementation must cope with a missing status, message,
 * plan or id.
 */
package app.ui.callbacks

/** The screen that the payment JS module talks to: a payment result and the screens it asks to open. */
interface ShareEventListener {
    fun onShareResult(status: String?, message: String?, planId: String?)
    fun onDismissed(userId: String?)
    fun onTapped(postId: String?)
    fun onSelected(userId: String?)
    fun onError(data: String?)
}
