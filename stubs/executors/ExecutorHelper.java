package executors;

import com.google.common.util.concurrent.MoreExecutors;

import java.util.concurrent.Executor;

/** Stand-in: CameraX's executors under a renamed name; hands on to Guava's direct executor. */
public final class ExecutorHelper {
    private ExecutorHelper() {
    }

    public static Executor directExecutor() {
        return MoreExecutors.directExecutor();
    }
}
