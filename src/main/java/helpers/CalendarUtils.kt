/*
 * Holds a helper, static for Java callers, that turns a nullable Boolean into a plain one.
 */
package helpers

object CalendarUtils {
    /** [value], or false when it is null. */
    @JvmStatic
    fun orFalse(value: Boolean?): Boolean = value ?: false
}
