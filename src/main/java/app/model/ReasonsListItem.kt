package app.model

/** A reason a user gives for not wanting a post; the empty one is no reason given. */
data class ReasonsListItem(val id: String? = null, val text: String? = null)
