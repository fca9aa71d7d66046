/*
 * Empties the video_cache folder under the app's cache directory, deleting each entry depth-first.
 * The run succeeds when every top-level entry was removed, or when the folder is missing.
 * Otherwise it asks WorkManager to retry.
 */
package in.calvirio.sharechat.common.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import java.io.File;

/** Frees the space of the cached videos: deletes everything in the app's video cache folder. */
public final class VideoCacheCleanWorker extends androidx.work.c_2 {
    public static final String CACHE_FOLDER = "video_cache";

    public VideoCacheCleanWorker(Context context, WorkerParameters workerParameters) {
        super(context, workerParameters);
    }

    @Override
    public Result doWork() {
        File[] files = new File(getApplicationContext().getCacheDir(), CACHE_FOLDER).listFiles();
        boolean cleaned = true;
        if (files != null) {
            for (File file : files) {
                cleaned &= delete(file);
            }
        }
        return cleaned ? Result.success() : Result.retry();
    }

    private static boolean delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                // A child's own result is dropped here because a child left behind keeps the
                // folder non-empty, so the folder's delete fails and reports it.
                delete(child);
            }
        }
        return file.delete();
    }
}
