package cameraimpl;

import android.util.Log;
import android.util.Size;

import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicInteger;

/** Stand-in: CameraX's deferrable surface under a renamed name: its termination future, use count and the live counts. */
public class ListenerEntry {
    public static final Size UNDEFINED_SIZE = new Size(0, 0);
    public static final AtomicInteger usedCount = new AtomicInteger();
    public static final AtomicInteger totalCount = new AtomicInteger();
    public final Object lock = new Object();
    public final Future<?> terminationFuture;
    public boolean closed;
    public int useCount;

    public ListenerEntry(Future<?> terminationFuture) {
        this.terminationFuture = terminationFuture;
        // Counted in but never counted back out here, unlike CameraX, which lowers the total when
        // a surface terminates.
        totalCount.incrementAndGet();
    }

    public void logTermination() {
        Log.d("DeferrableSurface", "Surface terminated[total_surfaces=" + totalCount.get() + ", used_surfaces=" + usedCount.get() + "] " + this);
    }
}
