package androidx.hilt.work;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerFactory;
import androidx.work.WorkerParameters;

import java.util.Map;

import javax.inject.Provider;

/*
 * Stand-in: hilt-work's worker factory (not served). Makes a worker through the assisted factory
 * bound to its class name; for any other class it returns null, so WorkManager makes it itself.
 */
public final class HiltWorkerFactory extends WorkerFactory {
    private final Map<String, Provider<fk0.y_2>> workerFactories;

    public HiltWorkerFactory(Map<String, Provider<fk0.y_2>> workerFactories) {
        this.workerFactories = workerFactories;
    }

    @Override
    public ListenableWorker createWorker(Context appContext, String workerClassName, WorkerParameters workerParameters) {
        Provider<fk0.y_2> factory = workerFactories.get(workerClassName);
        return factory == null ? null : factory.get().a(appContext, workerParameters);
    }
}
