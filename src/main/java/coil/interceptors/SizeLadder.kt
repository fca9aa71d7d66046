/*
 * Holds one app-wide switch for the size ladder, on by default.
 */
package coil.interceptors

/** Whether images are requested at the nearest step of a size ladder rather than at the view's exact size. */
object SizeLadder {
    @Volatile
    @JvmStatic
    var enabled: Boolean = true
}
