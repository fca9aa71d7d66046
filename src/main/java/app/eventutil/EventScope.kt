package app.eventutil

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive

/** Stops building an event once the scope it is built in has been cancelled. */
fun checkEventScope(scope: CoroutineScope) = scope.ensureActive()
