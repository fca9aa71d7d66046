package app.mojvideoplayer.coroutines

/** A host of the profile (its parent screen or activity) that shows the gifts the profile sends. */
interface PlayerEventMarker
