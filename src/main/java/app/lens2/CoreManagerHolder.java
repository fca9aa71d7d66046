/*
 * Keeps the lens core's thread binding and a running count of prepare calls made on this holder.
 */
package app.lens2;

import com.looksery.sdk.LSCoreManagerWrapper;

/** Holds the lens core manager, bound to the thread that first uses it; counts the calls prepared on it. */
public final class CoreManagerHolder {
    public final vw2 binding;
    public int calls;

    public CoreManagerHolder(LSCoreManagerWrapper core) {
        // The thread id is read inside the lambda, so it is the id of whichever thread runs it.
        binding = gi1_2.p(() -> new CoreThreadBinding(Thread.currentThread().getId(), core));
    }

    public static void prepare(CoreManagerHolder holder, LSCoreManagerWrapper core) {
        // prepare only increments the holder's call count.
        holder.calls++;
    }
}
