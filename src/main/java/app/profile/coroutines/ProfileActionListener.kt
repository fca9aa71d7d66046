/*
 * A callback that receives the result of a profile action, which may be null.
 */
package app.profile.coroutines

import action.ProfileActionResult

/** Told the result of an action taken from the profile. */
interface ProfileActionListener {
    fun onResult(result: ProfileActionResult?)
}
