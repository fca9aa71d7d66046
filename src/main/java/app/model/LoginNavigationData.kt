package app.model

/** Where sign-in was asked from. */
data class LoginNavigationData @JvmOverloads constructor(val referrer: String = "", val componentId: String? = null) {
    /** Sign-in asked from the screen of [referrer]. */
    constructor(referrer: Referrer) : this(referrer.currentScreen.orEmpty())
}
