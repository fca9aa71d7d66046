/* Stand-in: kotlinx.coroutines.flow's asSharedFlow under a renamed name. */
package flowutils

import kotlinx.coroutines.flow.asSharedFlow

object FlowUtils {
    @JvmStatic
    fun <T> asSharedFlow(flow: app.flow.MutableSharedFlow<T>): app.flow.SharedFlow<T> =
        app.flow.SharedFlowOf(flow.asSharedFlow())
}
