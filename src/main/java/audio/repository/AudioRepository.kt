/*
 * Fetches a clip's audio from the backend and copies an audio file into files/audio, then points
 * the entity at the copy.
 */
package audio.repository

import android.content.Context
import android.net.Uri
import audiomodel.AudioDownloadResult
import sharechat.library.cvo.AudioEntity
import java.io.File
import java.net.URL

/** The backend's audio calls: the audio of a clip (a post), by the clip's id. */
interface AudioService {
    suspend fun getAudioByClipId(clipId: String): AudioEntity?
}

/** Audio tracks for creation: found by clip, and downloaded into the app's audio folder. */
class AudioRepository(private val context: Context, private val service: AudioService) {
    suspend fun fetchAudioByClipId(clipId: String): AudioDownloadResult = AudioDownloadResult(service.getAudioByClipId(clipId))

    /** Copies the audio's file (a URL or a local file) into the audio folder; the entity now points at the copy. */
    fun downloadAudio(audio: AudioEntity, source: String, onProgress: ((Int) -> Unit)?): AudioEntity {
        val url = audio.resourceUrl
        // Named audioId_lastSegment: id 42 and .../a/song.mp3 give 42_song.mp3, or 42_track with
        // no segment; an existing file is overwritten.
        val target = File(File(context.filesDir, "audio").apply { mkdirs() }, "${audio.audioId}_${Uri.parse(url).lastPathSegment ?: "track"}")
        // A URL starting with / is read as a local file and anything else is opened as a URL. This
        // is blocking I/O on the caller's thread, and errors propagate.
        val input = if (url.startsWith("/")) File(url).inputStream() else URL(url).openStream()
        input.use { stream -> target.outputStream().use { stream.copyTo(it) } }
        // Progress is reported only once, as 100, after the copy.
        onProgress?.invoke(100)
        audio.resourceUrl = target.path
        audio.downloadedLocally = true
        return audio
    }
}
