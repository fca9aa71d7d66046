/*
 * A contract with one argument-free onPause callback for implementers.
 */
package app.lifecycle

interface PauseListener {
    fun onPause()
}
