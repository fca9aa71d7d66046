/*
 * Gathers the video editor's main view model and the helpers it is built from. Tool actions enter
 * through handleEvent and change the view model's sticker and audio clip lists. Preview changes
 * leave as VideoEditAction values on VideoPreviewUtil.uiEvents, which the preview collects.
 * Readiness of the clips leaves as EditorAction2 values, which CoroutineLauncher.postSideEffect
 * sends into sideEffects and sideEffectFlow exposes. VideoSegmentUtils carries the context and
 * dispatchers that the clip helpers need, and trims clips to a total length.
 */
package app.editor.main

import android.content.Context
import android.media.MediaMetadataRetriever
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.audio.AudioProperties
import app.audio.MusicModel
import app.audio.TrackType
import app.audio.VideoAspectProperties
import app.editor.action.EditorAction
import app.editor.action.EditorAction2
import app.editor3.FilterAction
import app.editor3.StickerEvent
import app.textoverlay.TextModel
import app.video.edit.VideoEditAction
import app.video3.VideoEditingDetailsModel
import app.video3.VideoSegment
import app.voiceover.VoiceOverAction
import dispatchers.DispatcherProvider
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import java.util.UUID

/** The edit the timeline shows. */
class TimelineState(var editingDetailsModel: VideoEditingDetailsModel? = null)

/** Reads an audio file's title and length. */
class AudioMetadataReader {
    fun readMetadata(context: Context, uri: Uri): AudioProperties {
        val retriever = MediaMetadataRetriever()
        return try {
            retriever.setDataSource(context, uri)
            // A missing title stays null, and a missing or non-numeric duration becomes 0 ms.
            AudioProperties(
                retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_TITLE),
                retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLongOrNull() ?: 0,
            )
        } finally {
            // The release sits in finally, so the retriever is freed even when setDataSource
            // throws on an unreadable uri.
            retriever.release()
        }
    }
}

/** Makes the edit's clips and keeps them within the editor's length limit. */
class VideoSegmentUtils(val context: Context, val dispatchers: DispatcherProvider) {
    /** Cuts the clips so that together they play at most [idleTimeoutMs]; clips past it play nothing. */
    fun limitSegmentsToDuration(idleTimeoutMs: Long, segments: List<VideoSegment>) {
        // left is the playing time still allowed; trimEndMs is in source time and speed scales it.
        // With 60000: a 40000 clip at speed 1 keeps 40000 and leaves 20000. A 50000 clip at speed
        // 2 plays 25000, so it keeps 20000 with trimEnd 40000 and leaves 0. Every later clip then
        // gets trimEnd 0.
        var left = idleTimeoutMs
        segments.forEach { segment ->
            val plays = (segment.trimEndMs / segment.speed).toLong()
            val kept = minOf(plays, left)
            segment.trimEndMs = (kept * segment.speed).toLong()
            left -= kept
        }
    }
}

/** The editor's preview: what it is told to show, and the filter picked; [idleTimeoutMs] is the longest edit. Its clock is the duration bar's. */
class VideoPreviewUtil(idleTimeoutMs: Long) : app.videoeditor.duration.PreviewUtil(idleTimeoutMs) {
    /**
     * With replay = 16, emit returns at once when no one is collecting, and only the newest 16
     * actions are kept for the next collector.
     */
    val uiEvents = MutableSharedFlow<VideoEditAction>(replay = 16)
    /**
     * replay = 1 hands a newly attached collector the filter already picked.
     */
    val filterFlow = MutableSharedFlow<FilterAction>(replay = 1)

    suspend fun emitUiEvent(action: VideoEditAction) = uiEvents.emit(action)
}

/** The scope an editor step posts its side effects in. */
class StoreScope(val viewModel: VideoMainViewModel)

/**
 * postSideEffect sends into an unlimited channel, so it never suspends. launch runs the block in
 * viewModelScope, so the block is cancelled when the view model is cleared.
 */
object CoroutineLauncher {
    suspend fun postSideEffect(scope: StoreScope, action: EditorAction2) = scope.viewModel.sideEffects.send(action)

    fun launch(viewModel: VideoMainViewModel, registerIdling: Boolean, block: suspend () -> Unit): Job =
        viewModel.viewModelScope.launch { block() }
}

/** Shows the draft's texts on the preview. */
class TextModelsUpdateCoroutine(private val texts: List<TextModel>, private val viewModel: VideoMainViewModel) : suspend () -> Unit {
    override suspend fun invoke() = viewModel.videoPreviewUtil.emitUiEvent(VideoEditAction.UpdateTexts(texts))
}

/**
 * The video editor's main screen: the edit's clips and audio tracks on the timeline, its texts,
 * stickers and frame, and the preview they are shown on.
 */
class VideoMainViewModel(
    val context: Context,
    val dispatchers: DispatcherProvider,
    val metadataReader: AudioMetadataReader,
    val videoSegmentUtils: VideoSegmentUtils,
    val videoPreviewUtil: VideoPreviewUtil,
) : ViewModel() {
    val timelineState = TimelineState()
    /**
     * The default frame is 9:16 at 720 by 1280 until it is replaced.
     */
    var textStyle = VideoAspectProperties(9 to 16, 720 to 1280)
    val textModelList = mutableListOf<TextModel>()
    val stickers = mutableListOf<String>()
    var exported = false
    val sideEffects = Channel<EditorAction2>(Channel.UNLIMITED)
    /**
     * receiveAsFlow hands each side effect to exactly one collector, once; several collectors
     * split the items between them.
     */
    val sideEffectFlow = sideEffects.receiveAsFlow()

    /** The timeline's clips (video segments, or the audio tracks while a voice-over is made). */
    var clipList: List<Any> = emptyList()
        private set
    private val audioClips = mutableListOf<MusicModel>()
    /** The frame the audio player was last set up for. */
    var audioPlayerAspect: VideoAspectProperties? = null
        private set

    fun setClipList(clips: List<Any>) {
        // toList stores a copy, so later changes to the caller's list don't reach the timeline.
        clipList = clips.toList()
    }

    fun addClip(music: MusicModel) {
        audioClips.add(music)
    }

    /**
     * Returns a copy, so callers can't change the clips held by the view model.
     */
    fun getAudioTracks(): List<MusicModel> = audioClips.toList()

    fun launchAudioPlayerListener(aspect: VideoAspectProperties, playWhenReady: Boolean) {
        audioPlayerAspect = aspect
    }

    suspend fun preparePreview(segments: List<VideoSegment>, autoPlay: Boolean) =
        videoPreviewUtil.emitUiEvent(VideoEditAction.PreparePreview(segments, autoPlay))

    /** A copy of a draft's text, as a text of its own. */
    fun copyTextModel(item: TextModel): TextModel = item.copy(id = UUID.randomUUID().toString())

    /**
     * Voice-overs are added as copies marked VOICE_OVER, which leaves the action's own items
     * unchanged. Stickers are appended in order, and duplicates are kept.
     */
    fun handleEvent(action: EditorAction) {
        when (action) {
            is EditorAction.VoiceOverActions -> when (val voiceOver = action.action) {
                is VoiceOverAction.VoiceOverList -> voiceOver.voiceOvers.forEach { addClip(it.copy(trackType = TrackType.VOICE_OVER)) }
            }
            is EditorAction.UpdateStickerPreview -> when (val event = action.event) {
                is StickerEvent.StickerAdded -> stickers.add(event.sticker)
            }
        }
    }
}
