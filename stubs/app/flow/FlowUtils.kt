/* Stand-in: kotlinx.coroutines.flow operators (flowOn, first) under a renamed name; hands on to them. */
package app.flow

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn

object FlowUtils {
    fun <T> withDispatcher(flow: Flow<T>, dispatcher: CoroutineDispatcher): Flow<T> = flow.flowOn(dispatcher)

    suspend fun <T> first(flow: Flow<T>): T = flow.first()
}
