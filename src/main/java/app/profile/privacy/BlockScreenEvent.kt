package app.profile.privacy

import app.model.Referrer

/** The block sheet's tracked event: which dialog (block/unblock), what was done, and from where. */
data class BlockScreenEvent(
    val userId: String?,
    val type: String?,
    val action: String?,
    val commentId: String?,
    val referrer: Referrer,
)
