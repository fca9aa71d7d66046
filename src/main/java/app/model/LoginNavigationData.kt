package app.model

/** Where sign-in was asked from: the screen, its component, and the route and source it goes back to. */
data class LoginNavigationData @JvmOverloads constructor(
    val referrer: String = "", val componentId: String? = null, val sourceRoute: String? = null, val sourceReferrer: SourceReferrer? = null,
) {
    /** Sign-in asked from the screen of [referrer]. */
    constructor(referrer: Referrer) : this(referrer.currentScreen.orEmpty())
}
