package app.model

/** The screen a user is on and the one they came from, as events carry them. */
data class Referrer(
    val currentScreen: String? = null,
    val previousScreen: String? = null,
    val postId: String? = null,
    val component: String? = null,
) {
    /** This referrer from [component] of the screen. */
    fun withComponent(component: String?): Referrer = copy(component = component)

    /** An event referrer for [component] on the current screen. */
    fun toEvent(component: String, extra: String?): String =
        listOfNotNull(currentScreen, component, extra).joinToString("_")

    /** Where a screen is opened from for [postId]: this screen, the post as the component. */
    fun toEventForPost(postId: String?): SourceReferrer = SourceReferrer(currentScreen, postId)
}
