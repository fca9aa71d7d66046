/* Stand-in: kotlinx.coroutines.flow's asStateFlow under a renamed name: a read-only view of the flow. */
@file:JvmName("FlowUtils")

package flowutil

import kotlinx.coroutines.flow.asStateFlow

fun <T> asStateFlow(flow: kotlinx.coroutines.flow.MutableStateFlow<T>): app.flow.AudioEditStateFlow<T> =
    object : app.flow.AudioEditStateFlow<T>, kotlinx.coroutines.flow.StateFlow<T> by flow.asStateFlow() {}
