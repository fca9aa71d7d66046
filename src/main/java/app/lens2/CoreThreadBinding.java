/*
 * Immutable pairing of a thread id and the core wrapper, letting a caller compare
 * Thread.currentThread().getId() with threadId before using the wrapper.
 */
package app.lens2;

import com.looksery.sdk.LSCoreManagerWrapper;

/** The lens core and the id of the one thread it may be called on. */
public final class CoreThreadBinding {
    public final long threadId;
    public final LSCoreManagerWrapper wrapper;

    public CoreThreadBinding(long threadId, LSCoreManagerWrapper wrapper) {
        this.threadId = threadId;
        this.wrapper = wrapper;
    }
}
