/*
 * A fun interface, so a lambda can stand in for it.
 */
package app.callback4

/** Hands back a result, such as an engine's return code. */
fun interface IntCallback<T> {
    fun onResult(value: T)
}
