/*
 * A single getter through which a screen reports its name as a string.
 */
package screen

interface ScreenNameProvider {
    fun getScreenName(): String
}
