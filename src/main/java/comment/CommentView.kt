/*
 * Models an action sheet's states: the two objects carry no data, and Options holds the list of
 * actions.
 */
package comment

import profile.actions.ActionItem

/** The state of an action sheet's action. */
sealed class CommentView {
    object Initial : CommentView()

    /** The actions offered on the post. */
    data class Options(val actions: List<ActionItem>) : CommentView()

    /** The user is asked why the post is not wanted. */
    object AskReasons : CommentView()
}
