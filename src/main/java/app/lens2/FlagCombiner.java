/*
 * A thread factory whose threads set their own Android priority as their first step and then run
 * the task. just is a static helper that returns a Disposable which has already run.
 */
package app.lens2;

import android.os.Process;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Makes named threads that run at the given Android thread priority. The name also stands for the base of
 * the lens tasks that a converter starts (Disposable); just gives one that is already done with the value.
 */
public class FlagCombiner implements ThreadFactory {
    public final String name;
    public final int priority;
    /**
     * Counts the threads made, so names run name-1, name-2 and so on.
     */
    private final AtomicInteger count = new AtomicInteger();

    public FlagCombiner(String name, int priority) {
        this.name = name;
        this.priority = priority;
    }

    public static Disposable just(Object value) {
        // Disposable calls the Callable in its constructor, so the returned task already holds
        // value, and error is null.
        return new Disposable((java.util.concurrent.Callable<Object>) () -> value, 0);
    }

    @Override
    public Thread newThread(Runnable task) {
        return new Thread(() -> {
            // Without a thread id, setThreadPriority acts on the calling thread, which is why it
            // runs inside the new thread.
            Process.setThreadPriority(priority);
            task.run();
        }, name + "-" + count.incrementAndGet());
    }
}
