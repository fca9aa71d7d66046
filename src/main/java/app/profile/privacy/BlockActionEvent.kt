package app.profile.privacy

import app.model.Referrer

/** A tracked step of blocking a user from their profile: the user, what was done, and from where. */
data class BlockActionEvent(val userId: String?, val action: String, val referrer: Referrer)
