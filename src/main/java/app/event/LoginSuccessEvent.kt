package app.event

/** Tells the React Native side that a user signed in: the user as JSON, for the request [sequence]. */
data class LoginSuccessEvent(val user: String, val sequence: Int)
