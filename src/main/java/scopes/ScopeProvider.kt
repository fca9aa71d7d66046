/*
 * Holds one process-wide coroutine scope, created once and returned on every call.
 */
package scopes

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/** The engine's scope: its native calls run one after another, off the main thread. */
object ScopeProvider {
    /**
     * limitedParallelism(1) runs one task at a time. SupervisorJob stops one failed child from
     * cancelling the others.
     */
    @OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class)
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default.limitedParallelism(1))

    fun scope(): CoroutineScope = scope
}
