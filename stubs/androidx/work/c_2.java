package androidx.work;

import android.content.Context;

/* Stand-in: WorkManager's ListenableWorker under a minified name; a Worker, whose doWork runs on WorkManager's executor. */
public abstract class c_2 extends Worker {
    public c_2(Context context, WorkerParameters workerParameters) {
        super(context, workerParameters);
    }
}
