/*
 * Sealed, so a when over Idle, Failed and Updated needs no else branch.
 */
package options

import model.ActionType

/** Where a toggle of a post's setting stands. */
sealed class ToggleOptionState {
    object Idle : ToggleOptionState()
    object Failed : ToggleOptionState()

    /** The toggle [type] now stands at [enabled]. */
    data class Updated(val type: ActionType, val enabled: Boolean) : ToggleOptionState()
}
