/*
 * Holds the template editor's state: the slot clips, the chosen template, an engine, and a store
 * whose unlimited channel keeps effects until the screen collects them. Work runs through
 * launchTask in the view model's scope, which counts the tasks that refresh the preview. Helper
 * classes copy a picked file to a new output file from MvUtils and produce slot thumbnails.
 */
package app.lordelia.export

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.mvtemplate.model.Effect
import app.mvtemplate.model.MediaClip
import app.mvtemplate.model.MvTemplate
import app.template.TemplateEvent
import app.templates.utils.MvUtils
import app.templates.utils.mediaThumbnail
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import mvengine.MvEngine
import mvengine.TemplateThumbnailLoader
import java.io.File

/** The app's logger, as the template export code names it. */
typealias AppLogger = app.util2.AppLogger

/** The template editor's store: the effects it sends to the screen, kept until taken. */
class StoreScope {
    /**
     * With UNLIMITED capacity, send never suspends for space, and receiveAsFlow hands each effect
     * to exactly one collector.
     */
    private val effects = Channel<Effect>(Channel.UNLIMITED)

    fun effects(): Flow<Effect> = effects.receiveAsFlow()

    suspend fun post(effect: Effect) = effects.send(effect)
}

object CoroutineLauncher {
    suspend fun postEffect(scope: StoreScope, effect: Effect) = scope.post(effect)
}

/** Runs [block] on the view model's store; [triggerLoad] marks a task that refreshes the preview. */
fun launchTask(viewModel: MojTemplatesViewModel, triggerLoad: Boolean, block: suspend StoreScope.() -> Unit): Job =
    viewModel.viewModelScope.launch {
        // The count rises before block runs, so it counts tasks started, not tasks finished;
        // onMediaPicked passes false and leaves it unchanged.
        if (triggerLoad) viewModel.loads++
        viewModel.store.block()
    }

/** Copies a picked file into the template cache, so the engine can keep reading it; its new path. */
class CopyFileJob(private val path: String, private val label: String?, private val owner: MvUtils) {
    fun run(): String {
        val source = File(path)
        // Keeps the source's extension: clip.mp4 yields an output file ending in .mp4, and a name
        // without an extension passes just ".".
        val target = owner.createOutputFile("." + source.extension)
        // overwrite = true replaces any file already at the target, and copyTo throws if the
        // source file does not exist.
        source.copyTo(target, overwrite = true)
        return target.path
    }
}

/** A slot's thumbnail: an image's own path, or a video's first frame. */
class MediaThumbnailContinuation(private val clip: MediaClip, private val utils: MvUtils, private val completion: Any?) {
    suspend fun run(): String = utils.mediaThumbnail(clip)
}

/** The MV template editor: the template's media slots, filled with the user's picks and previewed by the engine. */
class MojTemplatesViewModel(val context: Context, val mediaList: List<MediaClip>, var selectedTemplate: MvTemplate?) : ViewModel() {
    val mvUtils = MvUtils(context)
    /**
     * The loader is built on first access, not when the view model is created.
     */
    val thumbnailLoader: Lazy<TemplateThumbnailLoader> = lazy { TemplateThumbnailLoader() }
    val store = StoreScope()
    val uiEvents = mutableListOf<TemplateEvent>()
    var isExporting = false
    var loads = 0
    private val engine = MvEngine()

    fun getMvEngine(): MvEngine? = engine

    fun sendUiEvent(event: TemplateEvent) {
        uiEvents += event
    }

    /** The user picked [paths]: they fill the next free slots and the preview is refreshed. */
    fun onMediaPicked(paths: List<String>, keepOpen: Boolean): Job = launchTask(this, triggerLoad = false) {
        with(UpdateMediaCoroutine(paths, this@MojTemplatesViewModel, keepOpen, System.currentTimeMillis())) { run() }
    }

    suspend fun addAudio(videoPath: String, audioPath: String, outputPath: String, startMs: Long, durationMs: Long): String? =
        CombineAudioVideoCoroutine(this, videoPath, audioPath, outputPath, startMs, durationMs).run()
}
