package app.model

/** Where sign-in was asked from. */
data class LoginNavigationData(val referrer: String = "")
