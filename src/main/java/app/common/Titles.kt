package app.common

import kotlinx.coroutines.CoroutineScope

/** The title an audio track without one gets. */
fun titleFor(scope: CoroutineScope): String = "Untitled music"
