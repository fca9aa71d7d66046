/* Stand-in: kotlinx.coroutines.flow's shared flows under renamed names, handing on to the real ones. */
package app.flow

interface SharedFlow<T> : kotlinx.coroutines.flow.SharedFlow<T>

interface MutableSharedFlow<T> : SharedFlow<T>, kotlinx.coroutines.flow.MutableSharedFlow<T>

/** MutableSharedFlow under a minified name. */
interface m1_2<T> : MutableSharedFlow<T>

/** A real shared flow under the renamed type. */
class SharedFlowOf<T>(flow: kotlinx.coroutines.flow.SharedFlow<T>) : SharedFlow<T>,
    kotlinx.coroutines.flow.SharedFlow<T> by flow

/** A real mutable shared flow under the renamed type. */
class MutableSharedFlowOf<T>(flow: kotlinx.coroutines.flow.MutableSharedFlow<T>) : m1_2<T>,
    kotlinx.coroutines.flow.MutableSharedFlow<T> by flow
