/*
 * Counts one kind of operation: registerOperation bumps started and returns elapsedRealtime, and
 * the caller passes that value back to completeOperation, which adds the duration.
 */
package app.lens2;

import android.os.SystemClock;

/** A timed lens operation: how many were started and completed, and the time the completed ones took. */
public final class Event {
    public final String name;
    public int started;
    public int completed;
    public long totalMillis;

    public Event(String name) {
        this.name = name;
    }

    /** Starts an operation; gives its start time. */
    public static synchronized long registerOperation(Event event) {
        event.started++;
        return SystemClock.elapsedRealtime();
    }

    public synchronized void completeOperation(long start) {
        completed++;
        // Example: a start of 1000 and a completion at 1300 add 300 ms.
        totalMillis += SystemClock.elapsedRealtime() - start;
    }
}
