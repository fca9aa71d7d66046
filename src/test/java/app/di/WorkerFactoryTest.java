/*
 * Robolectric test showing that WorkManager builds VideoCacheCleanWorker through the configuration
 * the application provides, and that the worker empties the video cache folder while keeping the
 * folder itself. Each test installs its own WorkManagerImpl as the delegate that getInstance
 * returns, built from the app's configuration with a single-thread task executor. The delegate is
 * cleared after each test. awaitFinished polls the work state while idling the main looper, since
 * the work runs on other threads. The cache is seeded with a nested folder and a file so that the
 * test covers deleting recursively.
 */
package app.di;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.Configuration;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import java.io.File;
import java.io.FileOutputStream;
import java.util.UUID;
import java.util.concurrent.Executors;

import org.junit.After;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import in.calvirio.sharechat.common.worker.VideoCacheCleanWorker;

/** WorkManager takes the app's worker factory from the application and runs the cache clean worker. */
@RunWith(RobolectricTestRunner.class)
public class WorkerFactoryTest {

    /** WorkManager's instance outlives a test's application: each test gets one of its own, made as the app makes it. */
    @After
    public void releaseWorkManager() {
        // Clears the installed instance so the next test's getInstance does not return one bound
        // to an old application.
        WorkManagerImpl.setDelegate(null);
    }

    @Test
    public void workManagerRunsTheCacheCleanWorkerFromTheAppsFactory() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The application is cast to Configuration.Provider, so its worker factory is the one that
        // builds the worker.
        WorkManagerImpl.setDelegate(new WorkManagerImpl(app, ((Configuration.Provider) app).getWorkManagerConfiguration(),
                new WorkManagerTaskExecutor(Executors.newSingleThreadExecutor()), true));
        File cache = new File(app.getCacheDir(), VideoCacheCleanWorker.CACHE_FOLDER);
        // A subfolder holding a one-byte file, so the clean has to remove nested content.
        File nested = new File(cache, "post1");
        assertTrue(nested.mkdirs());
        try (FileOutputStream out = new FileOutputStream(new File(nested, "segment0"))) {
            out.write(1);
        }

        OneTimeWorkRequest request = OneTimeWorkRequest.from(VideoCacheCleanWorker.class);
        WorkManager.getInstance(app).enqueue(request);
        WorkInfo info = awaitFinished(WorkManager.getInstance(app), request.getId());

        assertEquals(WorkInfo.State.SUCCEEDED, info.getState());
        assertTrue(cache.exists());
        // The cache folder is kept but left empty.
        assertEquals(0, cache.listFiles().length);
        assertFalse(nested.exists());
    }

    private static WorkInfo awaitFinished(WorkManager workManager, UUID id) throws Exception {
        // Polls at most 200 times with a 25 ms sleep, about 5 seconds, idling the main looper each
        // time so work posted to it can run.
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            WorkInfo info = workManager.getWorkInfoById(id).get();
            if (info != null && info.getState().isFinished()) {
                return info;
            }
            Thread.sleep(25);
        }
        throw new AssertionError("the worker did not finish");
    }
}
