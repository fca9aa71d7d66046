/*
 * Two getters through which a screen reports its tag and referrer.
 */
package screen

/** A screen that names itself and where its events come from. */
interface ScreenInfoProvider {
    fun getFragmentTag(): String
    fun getScreenReferrer(): String
}
