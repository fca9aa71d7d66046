/*
 * Exposes the shared dispatcher contract under this package, plus a top-level main-thread
 * dispatcher.
 */
package dispatch

/** The app's dispatchers under the name the commerce use cases give them. */
interface DispatcherProvider : dispatchers.DispatcherProvider

fun mainDispatcher(): kotlinx.coroutines.CoroutineDispatcher = kotlinx.coroutines.Dispatchers.Main
