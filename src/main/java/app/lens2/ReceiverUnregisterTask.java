/*
 * Cleanup action that unregisters the status receiver from its context, then passes the holder's
 * current disposable to k64.a.
 */
package app.lens2;

import android.content.Context;

public final class ReceiverUnregisterTask implements bz0_2 {
    public final Context context;
    public final StatusReceiver receiver;
    public final DisposableHolder holder;

    public ReceiverUnregisterTask(Context context, StatusReceiver receiver, DisposableHolder holder) {
        this.context = context;
        this.receiver = receiver;
        this.holder = holder;
    }

    @Override
    public final void run() {
        // Android throws IllegalArgumentException for a receiver that is not registered, so a
        // second run stops here before reaching k64.a.
        this.context.unregisterReceiver(this.receiver);
        k64.a(this.holder.disposable);
    }
}
