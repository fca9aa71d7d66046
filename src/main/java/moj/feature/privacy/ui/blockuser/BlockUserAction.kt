/*
 * The block sheet's requests as data: setting its referrer, logging a screen event whose fields
 * may all be null, and blocking or unblocking one user by id.
 */
package moj.feature.privacy.ui.blockuser

import app.model.Referrer

/** What the block sheet asks of its view model. */
sealed class BlockUserAction {
    data class SetReferrer(@JvmField val referrer: Referrer) : BlockUserAction()
    data class TrackScreenEvent(
        @JvmField val userId: String?,
        @JvmField val type: String?,
        @JvmField val action: String?,
        @JvmField val commentId: String?,
    ) : BlockUserAction()
    data class ToggleBlock(@JvmField val userId: String, @JvmField val block: Boolean) : BlockUserAction()
}
