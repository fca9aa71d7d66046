/*
 * Holds one shared ad constant: the default CPM, which is zero.
 */
package adconfig

object AdDefaults {
    /** The floor an ad request asks for when the slot carries no bid. */
    const val defaultCpm: Double = 0.0
}
