/*
 * Starts the live stream activity for a link, and builds the path an audio file is stored at under
 * the app's files directory.
 */
package util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import moj.feature.live_stream_presentation.ui.LiveStreamActivity
import sharechat.library.cvo.AudioEntity
import java.io.File

/** Opens the live stream screen for [link] (/live/STREAM_ID), with [extras] such as the referrer. */
fun Context.openLiveStreamLink(link: String, extras: Bundle? = null) {
    val intent = LiveStreamActivity.intent(this, link)
    extras?.let(intent::putExtras)
    // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK, or Android
    // throws.
    if (this !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    startActivity(intent)
}

/** Where the audio's file is kept on this device once downloaded. */
fun AudioEntity.getAudioFilePath(context: Context): String =
    File(File(context.filesDir, "audio"), "${audioId}.mp3").absolutePath
