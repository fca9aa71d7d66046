/*
 * A one-shot background job that collects every file under the app's external media folders and
 * passes their paths to the media scanner. The scanner then adds those files to the shared media
 * index. enqueueImmediate schedules the job under one unique name, so at most one such job is
 * pending at a time.
 */
package `in`.calvirio.sharechat.creation.service

import android.content.Context
import android.media.MediaScannerConnection
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters

/**
 * Once storage may be read, has the media the app saved (its external media folders) indexed, so
 * that the gallery and the camera's picker list them.
 */
class UpdateMediaWorker(context: Context, params: WorkerParameters) : Worker(context, params) {

    override fun doWork(): Result {
        // filterNotNull drops the null entries that the platform returns for storage that is not
        // available. walkTopDown goes into every subfolder.
        val files = applicationContext.externalMediaDirs.filterNotNull()
            .flatMap { dir -> dir.walkTopDown().filter { it.isFile }.map { it.absolutePath }.toList() }
        // With no files, the scanner is not called. The null mime types and null callback mean the
        // job returns success without waiting for the scan.
        if (files.isNotEmpty()) MediaScannerConnection.scanFile(applicationContext, files.toTypedArray(), null, null)
        return Result.success()
    }

    companion object {
        const val WORK_NAME = "update_media"

        /** Runs the update now, replacing one that waits. */
        fun enqueueImmediate(context: Context) {
            // REPLACE cancels any pending or running job with the same name before starting this
            // one.
            WorkManager.getInstance(context).enqueueUniqueWork(
                WORK_NAME, androidx.work.ExistingWorkPolicy.REPLACE, OneTimeWorkRequest.from(UpdateMediaWorker::class.java))
        }
    }
}
