/*
 * Bundles camera-side helpers behind one injectable class. It fetches audio by clip id and
 * downloads it, serializes compose data to JSON for the navigator, reads a data store string,
 * builds a playback listener, and writes tooltip flags to global preferences. It also picks a 9:16
 * design type from an experiment variant and, for one variant, from the physical screen diagonal.
 * Most work is moved onto the concurrency provider's dispatcher, while navigation runs on the main
 * dispatcher.
 */
package app.ralratia

import android.content.Context
import audio.repository.AudioRepository
import audiomodel.AudioDownloadResult
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import compose.ComposeData
import dagger.hilt.android.qualifiers.ApplicationContext
import datastore.AppDataStore
import experimentation.ExperimentationManager
import app.experiments.ExperimentRegistry
import app.model.InspirationCategory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import media.VideoFormat
import playback.PlaybackError
import player.VideoPlayerListener
import app.datastore.GlobalPrefs
import app.concurrency.ConcurrencyProviders
import sharechat.library.cvo.AudioEntity
import sharechat.library.cvo.LensConfig
import sharechat.library.cvo.VideoLengthConfig
import sharechat.library.cvo.camera.Camera9By16Type
import javax.inject.Inject
import kotlin.math.pow
import kotlin.math.sqrt

class RalraTiaUtils @Inject constructor(
    @ApplicationContext private val context: Context,
    private val audioRepositoryProvider: Lazy<AudioRepository>,
    private val globalPrefsLazy: Lazy<GlobalPrefs>,
    private val experimentationManagerDelegate: Lazy<ExperimentationManager>,
    private val schedulerProvider: ConcurrencyProviders,
    private val appDataStore: AppDataStore,
    private val cameraNavigator: CameraNavigator,
    private val gson: Gson,
    ) {
    /**
     * Each of these three delegates resolves its dependency on first property access, so the
     * repository, preferences and experimentation manager are not created when this class is
     * constructed.
     */
    private val audioRepository by audioRepositoryProvider

    private val globalPrefs by globalPrefsLazy

    private val experimentationManager by experimentationManagerDelegate

    /**
     * Each step degrades to AudioDownloadResult(null) instead of throwing: a null or empty clipId,
     * a fetch that throws or returns no audioEntity, and a download that throws.
     */
    suspend fun downloadAudioByClipId(clipId: String?, source: String): AudioDownloadResult =
        withContext(schedulerProvider.dispatcher()) {
            if (clipId.isNullOrEmpty()) return@withContext AudioDownloadResult(null)
            val clipResult = runCatching {
                audioRepository.fetchAudioByClipId(clipId)
            }.getOrDefault(AudioDownloadResult(null))
            val audioEntity: AudioEntity = clipResult.audioEntity
                ?: return@withContext AudioDownloadResult(null)
            // A null from a failed download is still wrapped, so callers must check the wrapped
            // value rather than the result object itself.
            val downloadedAudio = runCatching {
                audioRepository.downloadAudio(audioEntity, source, null)
            }.getOrNull()
            AudioDownloadResult(downloadedAudio)
        }

    /**
     * The compose data reaches the navigator as a Gson JSON string. The navigator call runs on the
     * main dispatcher with the caller's context parameter, which shadows the injected application
     * context.
     */
    suspend fun startCompose(context: Context, composeData: ComposeData) {
        withContext(Dispatchers.Main) {
            cameraNavigator.openCompose(gson.toJson(composeData), context, false, false)
        }
    }

    suspend fun readStringValue(storeName: String, key: String, defaultValue: String): String =
        appDataStore.readValue(storeName, key, defaultValue)

    /**
     * Only onPlayingChanged reacts. The callback fires each time playing turns true, so a pause
     * followed by a resume calls it again, and every other event is ignored.
     */
    fun createPlaybackListener(onPlaybackStarted: () -> Unit): VideoPlayerListener =
        object : VideoPlayerListener {
            override fun onProgressChanged(progress: Float) {}

            override fun onBufferingStarted() {}

            override fun onPlayingChanged(isPlaying: Boolean) {
                if (isPlaying) {
                    onPlaybackStarted()
                }
            }

            override fun onBufferingEnded() {}

            override fun onLoadingChanged(isLoading: Boolean) {}

            override fun onDurationAvailable(durationMs: Long) {}

            override fun onMuteChanged(isMuted: Boolean) {}

            override fun onPlaybackEnded() {}

            override fun onVideoLoaded(url: String, startMs: Long, endMs: Long, format: VideoFormat) {}

            override fun onPositionChanged(positionMs: Long) {}

            override fun onPlayerError(url: String, error: PlaybackError) {}
        }

    /**
     * Each of these tooltip setters only moves its preference write onto the provider's
     * dispatcher.
     */
    suspend fun setCameraKitFlashTooltipStatus(hasShown: Boolean) {
        withContext(schedulerProvider.dispatcher()) {
            globalPrefs.setCameraKitFlashTooltipStatus(hasShown)
        }
    }

    suspend fun setCameraKitIntensityTooltipStatus(hasShown: Boolean) {
        withContext(schedulerProvider.dispatcher()) {
            globalPrefs.setCameraKitIntensityTooltipStatus(hasShown)
        }
    }

    suspend fun setCameraKitMenuTooltipStatus(hasShown: Boolean) {
        withContext(schedulerProvider.dispatcher()) {
            globalPrefs.setCameraKitMenuTooltipStatus(hasShown)
        }
    }

    suspend fun getCamera9By16Design(): Camera9By16Type = withContext(schedulerProvider.dispatcher()) {
        val data =
            experimentationManager.getExperimentVariant(
                ExperimentRegistry.camera9By16Design,
                false
            )
        // Only the "variant-2" experiment value measures the screen; any other variant returns
        // NORMAL without touching display metrics.
        when (data) {
            "variant-2" -> {
                val dm = context.resources.displayMetrics
                val widthPx = dm.widthPixels
                val heightPx = dm.heightPixels

                // Physical size uses pixels divided by the per-axis dpi, so non-square pixels are
                // handled. For example, 1080 px at 400 xdpi is 2.7 in and 2340 px at 400 ydpi is
                // 5.85 in, giving a diagonal of about 6.44 in and therefore BIG_SCREEN.
                val widthIn = widthPx.toDouble() / dm.xdpi
                val heightIn = heightPx.toDouble() / dm.ydpi

                // Screen diagonal in inches; 5.5 and above counts as a big screen
                val diagonal = sqrt(
                    heightIn.pow(2) + widthIn.pow(2)
                )
                if (diagonal >= 5.5) Camera9By16Type.BIG_SCREEN else Camera9By16Type.SMALL_SCREEN
            }
            else -> {
                Camera9By16Type.NORMAL
            }
        }
    }

    /**
     * These TypeToken subclasses capture full generic types for Gson, which erasure would
     * otherwise lose at runtime.
     */
    class BooleanTypeToken : TypeToken<Boolean>()

    class ListTypeToken : TypeToken<List<InspirationCategory>>()

    class LensConfigTypeToken : TypeToken<LensConfig>()

    class VideoLengthConfigTypeToken : TypeToken<VideoLengthConfig>()
}
