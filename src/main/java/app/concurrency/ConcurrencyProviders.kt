package app.concurrency

import javax.inject.Inject

/** The schedulers of the app's background work. */
class ConcurrencyProviders @Inject constructor()
