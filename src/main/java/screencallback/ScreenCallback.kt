/*
 * Three hooks: track a view, and return the root container and the status bar colour, either of
 * which may be null.
 */
package screencallback

import android.view.ViewGroup

/** A screen tracked when shown, with its root container and status bar colour. */
interface ScreenCallback {
    fun trackScreenView()
    fun getRootContainer(): ViewGroup?
    fun getStatusBarColor(): Int?
}
