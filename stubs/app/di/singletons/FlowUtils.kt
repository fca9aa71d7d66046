/* Stand-in: a renamed kotlinx.coroutines helper that reads a scope's CoroutineName; hands on to it. */
package app.di.singletons

import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope

object FlowUtils {
    fun scopeTag(scope: CoroutineScope): String? = scope.coroutineContext[CoroutineName]?.name
}
