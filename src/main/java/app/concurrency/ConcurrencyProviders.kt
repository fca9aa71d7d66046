package app.concurrency

import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** The schedulers of the app's background work. */
class ConcurrencyProviders @Inject constructor() {
    fun dispatcher(): CoroutineDispatcher = Dispatchers.Default
}
