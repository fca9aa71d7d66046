/*
 * Single-method callback that a prompt's host implements through onCloseApp.
 */
package app.coroutines2

/** The host of an update prompt: told when a blocking prompt closes the app. */
interface UpdateProgressCallback {
    fun onCloseApp()
}
