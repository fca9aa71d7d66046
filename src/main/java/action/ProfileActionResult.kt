package action

/** The outcome of an action taken from the profile: which action, and whether it went through. */
class ProfileActionResult(val action: String, val success: Boolean)
