/*
 * Carries screen context for events and reports as an immutable data class, with helpers that
 * build copies or flat event strings. The event helpers join the non-null parts with underscores:
 * a currentScreen of feed, a component of share and a null extra give feed_share, and all nulls
 * give an empty string. copyWithDefaults chooses, field by field, between the new screens and the
 * existing ones according to a bit mask.
 */
package app.model

/** The screen a user is on and the one they came from, as events carry them. */
data class Referrer @JvmOverloads constructor(
    val currentScreen: String? = null,
    val previousScreen: String? = null,
    val postId: String? = null,
    val component: String? = null,
    // A report made from the screen (the story viewer's): the post's author, the reason, its text, extra
    // details, and whether the author is blocked and the post hidden with it.
    val authorId: String? = null,
    val reason: String? = null,
    val details: String? = null,
    val misc: String? = null,
    val blockCreator: Boolean = false,
    val hidePost: Boolean = false,
    /** How the user engaged on the screen (the own profile's blocked header: "self_profile"). */
    val engagement: String? = null,
) {
    /** The component of the screen the user acted from. */
    val sourceComponent: String? get() = component

    /** This referrer from [component] of the screen. */
    fun withComponent(component: String?): Referrer = copy(component = component)

    /** An event referrer for [component] on the current screen. */
    fun toEvent(component: String, extra: String?): String =
        listOfNotNull(currentScreen, component, extra).joinToString("_")

    /** An event referrer for the current screen and its component. */
    fun toEvent(): String = listOfNotNull(currentScreen, component).joinToString("_")

    /** Where a screen is opened from for [postId]: this screen, the post as the component. */
    fun toEventForPost(postId: String?): SourceReferrer = SourceReferrer(currentScreen, postId)

    /**
     * With mask 1, currentScreen keeps the referrer's value and previousScreen takes the new one;
     * mask 3 keeps both, and mask 0 replaces both.
     */
    companion object {
        /** A copy with [currentScreen] and [previousScreen]; a set bit of [mask] (1, 2) keeps this one's instead. */
        @JvmStatic
        fun copyWithDefaults(referrer: Referrer, currentScreen: String?, previousScreen: String?, mask: Int): Referrer =
            referrer.copy(
                currentScreen = if (mask and 1 != 0) referrer.currentScreen else currentScreen,
                previousScreen = if (mask and 2 != 0) referrer.previousScreen else previousScreen,
            )
    }
}
