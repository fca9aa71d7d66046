/*
 * Maps each kind of filled ad to the string its events carry.
 */
package ads.model

/** The kind of an ad that was filled, as its events name it. */
enum class AdType(val value: String) {
    GOOGLE_BANNER("google_banner"),
    GOOGLE_NATIVE("google_native"),
}
