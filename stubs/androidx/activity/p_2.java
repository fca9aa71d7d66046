/*
 * Delegates to FlowFactory.createMutableSharedFlow, casting its result to m1_2.
 */
package androidx.activity;

import app.flow.m1_2;
import kotlinx.coroutines.channels.BufferOverflow;

/* Stand-in: kotlinx.coroutines.flow's MutableSharedFlow(...) with its defaults under a minified name; the same as FlowFactory. */
public final class p_2 {
    private p_2() {
    }

    public static <T> m1_2<T> b(int replay, int extraBufferCapacity, BufferOverflow onBufferOverflow, int mask) {
        return (m1_2<T>) FlowFactory.createMutableSharedFlow(replay, extraBufferCapacity, onBufferOverflow, mask);
    }
}
