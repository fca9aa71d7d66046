package comment

/** The state of an action sheet's action. */
sealed class CommentView {
    object Initial : CommentView()
}
