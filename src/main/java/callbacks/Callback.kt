/*
 * Declares two callbacks: a plain cancel, and a result report in which every argument, even
 * success, may be null.
 */
package callbacks

/** Told that what was asked was cancelled, or how a request ([requestType], on [postId], made from [createSource]) ended. */
interface Callback {
    fun onCancel()

    fun onEvent(success: Boolean?, requestType: String?, postId: String?, createSource: String?)
}
