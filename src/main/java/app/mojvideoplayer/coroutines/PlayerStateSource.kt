package app.mojvideoplayer.coroutines

import app.models.BackgroundStyle

/** An activity hosting a player, telling what lies under the player's bottom edge. */
interface PlayerStateSource {
    /** The background behind the player's controls, or null when not known yet. */
    fun getPlayerState(): BackgroundStyle?

    /** The height in pixels of what covers the player's bottom edge. */
    fun getCurrentPosition(): Int
}
