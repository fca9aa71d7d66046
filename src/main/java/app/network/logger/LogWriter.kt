/*
 * Holds the context and dispatchers for HTTP logging, and resolves the log folder inside the app's
 * private files directory.
 */
package app.network.logger

import android.content.Context
import dispatchers.DispatcherProvider
import java.io.File
import javax.inject.Inject
import javax.inject.Singleton

/** Owns the folder the HTTP logs are written to, and the dispatcher they are handled on. */
@Singleton
class LogWriter @Inject constructor(val context: Context, val dispatchers: DispatcherProvider) {
    /**
     * This is a getter, so mkdirs runs on every read and the folder is recreated if it was
     * deleted.
     */
    val logDir: File get() = File(context.filesDir, "http_logs").apply { mkdirs() }
}
