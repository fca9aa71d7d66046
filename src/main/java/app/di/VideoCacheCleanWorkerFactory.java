/*
 * Worker factory that builds a new VideoCacheCleanWorker from the given context and
 * WorkerParameters on every call to a.
 */
package app.di;

import android.content.Context;

import androidx.work.WorkerParameters;

import in.calvirio.sharechat.common.worker.VideoCacheCleanWorker;

public final class VideoCacheCleanWorkerFactory implements fk0.y_2 {
    @Override
    public final androidx.work.c_2 a(Context context, WorkerParameters workerParameters) {
        return new VideoCacheCleanWorker(context, workerParameters);
    }
}
