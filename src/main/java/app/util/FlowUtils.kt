/*
 * One random token per process, created on first request and then returned for every scope; the
 * scope does not change it.
 */
package app.util

import app.store.StoreScope
import java.util.UUID

object FlowUtils {
    private val sessionToken: String by lazy { UUID.randomUUID().toString() }

    /** The token of this app session that requests made from [scope]'s screen are sent with. */
    @JvmStatic
    fun getSessionToken(@Suppress("UNUSED_PARAMETER") scope: StoreScope<*>): String = sessionToken
}
