package fk0;

import android.content.Context;

import androidx.work.WorkerParameters;

/* Stand-in: hilt-work's WorkerAssistedFactory (not served) under a minified name: makes one kind of worker. */
public interface y_2 {
    /** create */
    androidx.work.ListenableWorker a(Context context, WorkerParameters workerParameters);
}
