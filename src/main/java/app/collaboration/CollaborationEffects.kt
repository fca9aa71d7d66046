/*
 * Holds the results a collaboration screen emits. A preview button yields a toast effect, and a
 * collaborator search ends either as Idle or as a SetResult carrying the picked user's id, names,
 * thumbnail and language.
 */
package app.collaboration

import collaborationmodel.CollaborationCta

/** What the preview screen does after a button: show [toastMessage] (if any) and close. */
sealed class CollaborationPreviewCtaEffect {
    data class ShowToastEffect(val cta: CollaborationCta, val toastMessage: String?) : CollaborationPreviewCtaEffect()
}

/** The collaborator search's outcome: closed without a pick, or a picked user. */
sealed class SetResultBase {
    /**
     * Idle is a single object, so checks can compare it by identity.
     */
    object Idle : SetResultBase()

    data class SetResult(val user: Collaborator) : SetResultBase()

    data class Collaborator(
        val userId: String,
        val handleName: String?,
        val userName: String?,
        val thumbUrl: String?,
        val language: String?,
    )
}
