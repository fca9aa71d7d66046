/*
 * Two landing options; CONTROL is declared first, so its ordinal is 0.
 */
package landing

/** Where a shared link lands whoever opens it. */
enum class LandingExperience {
    CONTROL, APP_PAGE
}
