/*
 * Each navigate call increments requests by one, and the private setter keeps navigate as its only
 * writer.
 */
package navigation2

import javax.inject.Inject

/**
 * The profile's pending navigation: the screen it asks for is not part of this app, so each
 * request is only counted in [requests].
 */
class Navigator @Inject constructor() {
    var requests = 0
        private set

    fun navigate() {
        requests++
    }
}
