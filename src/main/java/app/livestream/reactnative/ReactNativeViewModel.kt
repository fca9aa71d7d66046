/*
 * A view model whose state lives in a StoreContainer built with viewModelScope. closeRNScreen
 * posts a TrayEvent through that container.
 */
package app.livestream.reactnative

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.store.StoreContainer
import app.store.StoreHost
import app.util2.DeviceUtil
import com.google.gson.Gson
import moj.core.auth.AuthManager
import javax.inject.Inject

/** Hosts a live stream's React Native screens; the actions of this package are its intents. */
class ReactNativeViewModel @Inject constructor(
    val authManager: AuthManager,
    val gson: Gson,
    val deviceUtil: DeviceUtil,
    val eventEmitter: ReactEventEmitter,
) : ViewModel(), StoreHost<ReactNativeState> {
    /**
     * Starts from ReactNativeState's defaults: zero sizes, no registered listener and no fixed
     * height.
     */
    override val container = StoreContainer(ReactNativeState(), viewModelScope)

    /** The number of the JS side's current request, sent back with its answers. */
    var sequence: Int = 0

    /** Asks the tray to close the React Native screen [screenName]. */
    fun closeRNScreen(screenName: String) = container.postNow(TrayEvent.CloseScreen(screenName))
}
