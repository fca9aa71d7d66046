/* Stand-in: kotlinx.coroutines.flow's MutableSharedFlow(...) with its defaults ($default) under a renamed name. */
package androidx.activity

import kotlinx.coroutines.channels.BufferOverflow

/**
 * A null overflow gives SUSPEND here even without bit 4, where the library would throw.
 */
object FlowFactory {
    /** Bits 1, 2 and 4 of [mask] take the default replay, extra buffer and overflow. */
    @JvmStatic
    fun <T> createMutableSharedFlow(replay: Int, extraBufferCapacity: Int, onBufferOverflow: BufferOverflow?, mask: Int):
        app.flow.MutableSharedFlow<T> = app.flow.MutableSharedFlowOf(
        kotlinx.coroutines.flow.MutableSharedFlow(
            if (mask and 1 != 0) 0 else replay,
            if (mask and 2 != 0) 0 else extraBufferCapacity,
            if (mask and 4 != 0 || onBufferOverflow == null) BufferOverflow.SUSPEND else onBufferOverflow,
        ),
    )
}
