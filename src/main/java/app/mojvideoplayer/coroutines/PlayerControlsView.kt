/*
 * Declares one call that sets an expanded or collapsed state.
 */
package app.mojvideoplayer.coroutines

/** A host of the profile (its parent screen or activity) whose sheet the profile folds away. */
interface PlayerControlsView {
    fun setExpanded(expanded: Boolean)
}
