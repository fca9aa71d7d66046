/*
 * A shared state flow; writing the same type again does not notify collectors.
 */
package app.util2

import kotlinx.coroutines.flow.MutableStateFlow

/** The device's network type ("wifi", "cellular", "other", "none") as last seen; null until known. */
object NetworkState {
    val refreshFlow = MutableStateFlow<String?>(null)
}
