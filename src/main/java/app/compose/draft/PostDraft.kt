package app.compose.draft

/** A post being composed, as drafts keep it (stored as JSON); -1 is a draft not saved yet. */
open class PostDraft {
    var draftId: Long = -1L
}
