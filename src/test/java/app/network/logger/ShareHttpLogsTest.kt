/*
 * Tests sharing HTTP logs by mail and the daily limit on it. LoggerUtil owns the LogWriter whose
 * directory is zipped, checks the signed-in user and counts shares in AppDataStore.
 * ShareHttpLogsTask, given LoggerUtil and an activity, writes the zip under the cache dir. It then
 * starts a chooser around a mail intent that streams the zip through a content uri.
 */
package app.network.logger

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.text.format.DateUtils
import app.prefs.LogoutHandler
import datastore.AppDataStore
import dispatchers.DispatcherProvider
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.runBlocking
import moj.core.auth.AuthManager
import moj.core.auth.model.LoggedInUser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import `in`.calvirio.sharechat.home.HomeActivity
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.util.zip.ZipInputStream

@RunWith(RobolectricTestRunner::class)
class ShareHttpLogsTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val authManager = AuthManager()
    private val store = AppDataStore(app)
    private val loggerUtil = LoggerUtil(authManager, LogWriter(app, DispatcherProvider()), GlobalScope, 0, LogoutHandler(store))

    @Test
    fun zipsTheLogsAndOpensTheMailChooser() = runBlocking {
        // This file in the log directory is the one entry expected in the zip.
        File(loggerUtil.logWriter.logDir, "requests.log").writeText("GET /feed 200")
        authManager.currentUser = LoggedInUser("42")
        // Started from a screen, as a chooser needs an activity to start from.
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // The allowance check runs first and counts as one share, as the second test shows.
        if (loggerUtil.logSharingAllowed()) ShareHttpLogsTask(loggerUtil, activity).shareHttpLogs()

        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val mail = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // The subject ends with the signed-in user's id, 42.
        assertEquals("HTTP_LOGS_calvirio_5_42", mail.getStringExtra(Intent.EXTRA_SUBJECT))
        val uri = mail.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        // The uri path shared_logs/http_logs.zip matches the file read from cacheDir below.
        assertEquals("content://in.calvirio.sharechat.logs/shared_logs/http_logs.zip", uri.toString())
        ZipInputStream(File(app.cacheDir, "shared_logs/http_logs.zip").inputStream()).use {
            assertEquals("requests.log", it.nextEntry!!.name)
            assertEquals("GET /feed 200", it.readBytes().decodeToString())
        }
    }

    @Test
    fun allowsFiveSharesADayAndStartsAgainNextDay() = runBlocking {
        // Each call counts a share, so the sixth call in one day is refused.
        repeat(5) { assertTrue(loggerUtil.logSharingAllowed()) }
        assertFalse(loggerUtil.logSharingAllowed())
        // Backdating the last share time by a day makes the next call start a new day.
        store.storeValue("in.calvirio.k_factor", LoggerUtil.KEY_LOG_SHARE_TIME, System.currentTimeMillis() - DateUtils.DAY_IN_MILLIS)
        assertTrue(loggerUtil.logSharingAllowed())
        // The new day's count restarts at 1 with that share.
        assertEquals(1, store.readValue("in.calvirio.k_factor", LoggerUtil.KEY_LOG_SHARE_COUNT, 0))
    }
}
