/*
 * main() returns one Scheduler that posts every task to a fresh Handler on the main Looper, so
 * tasks run on the UI thread.
 */
package app.lens2;

import android.os.Handler;
import android.os.Looper;

/** The lens library's qualified schedulers. */
public final class BaseLensRegistry {
    private final Scheduler main = new Scheduler(task -> new Handler(Looper.getMainLooper()).post(task));

    /** The app's main thread. */
    public Scheduler main() {
        return main;
    }
}
