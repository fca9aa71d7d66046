/*
 * A single no-argument notification with no result to return.
 */
package app.ui.callbacks

/** Told when a confirmed action has been done (e.g. the content language changed). */
interface ActionListener {
    fun onAction()
}
