/*
 * Keeps shown-onboarding user ids in an in-memory set, lost with the process; a null id always
 * reads false.
 */
package prefs

/** Flags kept for the session: which users have seen onboarding. */
object PrefsHelper {
    private val onboardingShown = mutableSetOf<String>()

    fun isOnboardingShown(userId: String?): Boolean = userId != null && userId in onboardingShown

    fun setOnboardingShown(userId: String) {
        onboardingShown.add(userId)
    }
}
