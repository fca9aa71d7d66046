package core

/** The camera-permission screen's name for the app's dispatcher provider. */
typealias DispatcherProvider = dispatchers.DispatcherProvider
