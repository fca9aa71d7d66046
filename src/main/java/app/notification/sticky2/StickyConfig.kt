/*
 * Settings for a sticky notification: whether it can be dismissed, its chevron style as a closed
 * set of two singletons, and the screen a tap opens.
 */
package app.notification.sticky2

/** How a sticky notification's chevron pages its images. */
sealed class ChevronType {
    /**
     * Objects, since neither chevron kind carries data.
     */
    object Index : ChevronType()
    object Arrow : ChevronType()
}

/** Whether the sticky notification can be swiped away, and its chevron. */
data class StickyConfig(val isDismissable: Boolean, val chevronType: ChevronType)

/** Where tapping the sticky notification leads: a screen and its arguments. */
data class StickyNavigationPayload(val screen: String, val extras: Map<String, String> = emptyMap())
