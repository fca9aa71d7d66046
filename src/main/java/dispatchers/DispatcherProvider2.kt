/*
 * Holds one eagerly created instance whose background dispatcher is fetched from another holder of
 * the same name on every call, while the screen dispatcher is always Dispatchers.Main.
 */
package dispatchers

import kotlinx.coroutines.CoroutineDispatcher

/** The app-wide dispatchers, as the settings screen asks for them. */
class DispatcherProvider2 private constructor() {
    fun getBackgroundDispatcher(): CoroutineDispatcher = app.di.singletons.DispatcherProvider2.background()

    companion object {
        private val instance = DispatcherProvider2()

        fun getInstance(): DispatcherProvider2 = instance

        /** The dispatcher a screen's jobs start on: the main thread, as they touch its views. */
        @JvmStatic
        fun getDispatcher(): CoroutineDispatcher = kotlinx.coroutines.Dispatchers.Main

        fun background(): CoroutineDispatcher = instance.getBackgroundDispatcher()
    }
}
