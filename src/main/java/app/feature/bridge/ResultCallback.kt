/*
 * One callback per permission outcome, with the result carried as a boolean status.
 */
package app.feature.bridge

/** Told the outcome of each permission asked for, with the referrer that opened the request. */
interface ResultCallback {
    fun onResult(permission: String, referrer: String?, status: Boolean)
}
