package app.lens2;

/** Runs a start-up task at once, on the calling thread. */
public final class ThreadStarter {
    private ThreadStarter() {
    }

    /**
     * No thread is made, and exceptions from the task reach the caller.
     */
    public static void run(Runnable task) {
        task.run();
    }
}
