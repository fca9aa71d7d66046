/*
 * Passes a flow built from NetworkState.refreshFlow by d0_2.v and d0_2.i, together with a
 * NetworkTypeCollector for viewModel, to d0_2.n.
 */
package app.deeplink

import app.util2.NetworkState
import qo.d0_2

class VideoUrlNetworkSubscriber(
    private val viewModel: VideoUrlSelectionUtil
) {
    suspend fun subscribeToNetworkType() {
        val flow = d0_2.i(d0_2.v(NetworkState.refreshFlow))
        d0_2.n(
            flow,
            NetworkTypeCollector(viewModel)
        )
    }
}
