/*
 * A single-method callback whose argument is one ToolTipAction, whatever its parameter is named.
 */
package app.profile.coroutines

/** Told which action of a profile tooltip was chosen. */
interface ToolTipActionListener {
    fun onActionClick(streakPopUpItems: ToolTipAction)
}
