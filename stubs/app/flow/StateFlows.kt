/* Stand-in: kotlinx.coroutines.flow's state flows under renamed names, handing on to the real ones. */
@file:JvmName("StateFlowKt")

package app.flow

/** StateFlow under a renamed name. */
interface AudioEditStateFlow<T> : kotlinx.coroutines.flow.StateFlow<T>

/** A real mutable state flow under the renamed type. */
fun <T> MutableStateFlow(value: T): flow.MutableStateFlow<T> =
    object : flow.MutableStateFlow<T>, kotlinx.coroutines.flow.MutableStateFlow<T> by kotlinx.coroutines.flow.MutableStateFlow(value) {}
