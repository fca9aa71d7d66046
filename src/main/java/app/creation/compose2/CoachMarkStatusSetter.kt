/*
 * Records that the coach mark was shown by saving true to global preferences.
 */
package app.creation.compose2

import `in`.calvirio.sharechat.creation.vm.ComposeViewModel

suspend fun ComposeViewModel.setCoachMarkStatus() {
    globalPrefs.saveCoachMarkStatus(true)
}
