/*
 * Zips the HTTP logs away from the caller's thread, then offers the zip as an email attachment
 * through the system share chooser. The subject combines the tenant string resource, the share
 * limit and the signed-in user id when one exists.
 */
package app.network.logger

import android.content.Context
import android.content.Intent
import kotlinx.coroutines.withContext
import moj.core.R

class ShareHttpLogsTask internal constructor(
    private val loggerUtil: LoggerUtil,
    private val appContext: Context
) {
    suspend fun shareHttpLogs() {
          // Any exception thrown while zipping or launching is caught and dropped, so a failure
          // just means no chooser appears.
          runCatching {
            val uri = withContext(loggerUtil.logWriter.dispatchers.dispatcher()) {
                LogsZipFileCoroutine(
                    logWriter = loggerUtil.logWriter
                )
            }
            val tenant = appContext.getString(R.string.http_tenant)
            val userId = loggerUtil.authManager.getUserOrNull()?.userId
            val intent = Intent(Intent.ACTION_SEND).apply {
                type = "vnd.android.cursor.dir/email"
                val to = arrayOf("logs@support.example")
                putExtra(Intent.EXTRA_EMAIL, to)
                putExtra(Intent.EXTRA_STREAM, uri)
                // The subject reads HTTP_LOGS_<tenant>_<shareLimit>_<userId>; with no user, the
                // trailing underscore and id are left off.
                putExtra(
                    Intent.EXTRA_SUBJECT,
                    "HTTP_LOGS_${tenant}_${loggerUtil.shareLimit}${
                        if(userId != null) {
                            "_$userId"
                        } else {
                            ""
                        }
                    }"
                )
            }
            // Android requires NEW_TASK when an activity is started from a Context that is not an
            // Activity.
            appContext.startActivity(
                Intent.createChooser(intent, "Send logs...").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        }
    }
}
