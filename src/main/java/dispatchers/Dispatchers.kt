/*
 * A top-level shortcut to the main-thread dispatcher for UI work.
 */
package dispatchers

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

fun uiDispatcher(): CoroutineDispatcher = Dispatchers.Main
