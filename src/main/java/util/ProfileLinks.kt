package util

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import sharechat.library.cvo.AudioEntity
import java.io.File

/** Opens the live stream [link], with [extras] for the screen that shows it. */
fun Context.openLiveStreamLink(link: String, extras: Bundle) {
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link)).putExtras(extras).setPackage(packageName)
    if (intent.resolveActivity(packageManager) != null) startActivity(intent)
}

/** Where the audio's file is kept on this device once downloaded. */
fun AudioEntity.getAudioFilePath(context: Context): String =
    File(File(context.filesDir, "audio"), "${audioId}.mp3").absolutePath
