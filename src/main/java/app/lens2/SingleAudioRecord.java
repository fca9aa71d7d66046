/*
 * Hands out numbered sessions of its operation. The counter is static, so numbers are unique
 * across every instance in the process.
 */
package app.lens2;

import java.util.concurrent.atomic.AtomicInteger;

/** Opens the sessions of one audio operation. */
public final class SingleAudioRecord {
    private static final AtomicInteger SESSIONS = new AtomicInteger();
    public final MediaOperation operation;

    public SingleAudioRecord(MediaOperation operation) {
        this.operation = operation;
    }

    public MediaTransaction newSession() {
        // incrementAndGet makes the first session 1, the next 2 and so on, without locks, even
        // from several threads; past Integer.MAX_VALUE the number wraps to a negative value.
        return new MediaTransaction(operation, SESSIONS.incrementAndGet());
    }
}
