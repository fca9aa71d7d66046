/*
 * Declares one callback, with a force flag passed by the requester.
 */
package profiletabs

/** Told when the profile's tabs are asked to refresh. */
interface TabRefreshListener {
    fun onRefreshRequested(force: Boolean)
}
