package qo

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn

/** Stand-in: kotlinx.coroutines.flow.FlowKt under a minified name; hands on to it. */
object d0_2 {
    /** distinctUntilChanged */
    fun <T> i(flow: Flow<T>): Flow<T> = flow.distinctUntilChanged()

    /** filterNotNull */
    fun <T : Any> v(flow: Flow<T?>): Flow<T> = flow.filterNotNull()

    /** collect */
    suspend fun <T> n(flow: Flow<T>, action: suspend (T) -> Unit) = flow.collect { action(it) }

    /** first */
    suspend fun <T> B(flow: Flow<T>): T = flow.first()

    /** flowOn */
    fun <T> C(flow: Flow<T>, context: CoroutineContext): Flow<T> = flow.flowOn(context)
    /** rememberUpdatedState: a state holding the value (nothing is remembered across passes here). */
    @JvmStatic
    fun <T> f0(value: T): compose.runtime.z1_2<T> = compose.runtime.StateOf(value)

    /** mutableStateOf. */
    @JvmStatic
    fun <T> Y(value: T): androidx.compose.runtime.MutableState<T> = androidx.compose.runtime.mutableStateOf(value)
}
