/*
 * A suspending callback that stores each network type string it receives on the given
 * VideoUrlSelectionUtil.
 */
package app.deeplink

class NetworkTypeCollector(
    private val viewModel: VideoUrlSelectionUtil
) : suspend (String) -> Unit {
    override suspend fun invoke(networkType: String) {
        viewModel.networkType = networkType
    }
}
