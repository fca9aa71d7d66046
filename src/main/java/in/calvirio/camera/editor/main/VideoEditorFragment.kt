/*
 * The editor screen, which lives only inside VideoEditorContainerActivity and reads from it the
 * picked config, the max duration, the compose data and the Gson. onViewCreated builds
 * VideoMainViewModel and a VideoDurationViewModel that shares its preview util, collects their
 * side effects into the clip and duration labels, and loads the clips once. Buttons turn the
 * timeline into SaveEvents emitted on the container's videoEditor flow. The volume sheet writes
 * volumes back through the PlaybackControls callbacks.
 */
package `in`.calvirio.camera.editor.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.audio.TrackType
import app.editor.action.EditorAction2
import app.editor.main.AudioMetadataReader
import app.editor.main.CreateSegmentsCoroutine
import app.editor.main.CreateSegmentsFromDraftsCoroutine
import app.editor.main.DraftsPopulateCoroutine
import app.editor.main.SetPreviewTypeCoroutine
import app.editor.main.StoreScope
import app.editor.main.VideoMainViewModel
import app.editor.main.VideoPreviewUtil
import app.editor.main.VideoSegmentUtils
import app.navigation.SaveEvent
import app.playback.control.PlaybackControls
import app.utils.totalDuration
import app.video.edit.PlayerEvent
import app.video3.VideoDraftParams
import app.video3.VideoEditingDetailsModel
import app.video3.VideoSegment
import app.videoeditor.duration.VideoDurationViewModel
import dispatchers.DispatcherProvider
import durationmodel.DurationState
import `in`.calvirio.sharechat.R
import kotlinx.coroutines.launch
import sharechat.videoeditor.audio_management.volume.VolumeControlFragment

/**
 * The video editor screen in its container: the edit's clips (from the picked media or a draft), their
 * length, the volume sheet, and the save, discard and next actions sent to the container.
 */
class VideoEditorFragment : Fragment(), PlaybackControls {
    /**
     * Throws if the fragment is hosted by another activity or used while detached.
     */
    private val host get() = requireActivity() as VideoEditorContainerActivity
    lateinit var viewModel: VideoMainViewModel
    lateinit var durationViewModel: VideoDurationViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_video_editor, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val context = requireContext().applicationContext
        val dispatchers = DispatcherProvider()
        val factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = VideoMainViewModel(
                context, dispatchers, AudioMetadataReader(), VideoSegmentUtils(context, dispatchers), VideoPreviewUtil(host.maxDuration),
            ) as T
        }
        viewModel = ViewModelProvider(this, factory)[VideoMainViewModel::class.java]
        // Must come after viewModel: this factory reads viewModel.videoPreviewUtil, so the
        // duration view model watches the same duration state that the side-effect collector
        // writes.
        durationViewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = VideoDurationViewModel(viewModel.videoPreviewUtil) as T
        })[VideoDurationViewModel::class.java]

        val clips = view.requireViewById<TextView>(R.id.tvClips)
        val duration = view.requireViewById<TextView>(R.id.tvDuration)
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.sideEffectFlow.collect { action ->
                clips.text = when (action) {
                    EditorAction2.Completed -> {
                        // Writing the total length here feeds the shared duration state that the
                        // duration view model works from.
                        viewModel.videoPreviewUtil.durationState.value = segments().totalDuration()
                        getString(R.string.video_editor_clips, segments().size)
                    }
                    EditorAction2.Started -> getString(R.string.video_editor_load_failed)
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            durationViewModel.store.sideEffects().collect { if (it is DurationState.TotalDuration) duration.text = it.baseDuration + " " + it.extraDuration }
        }
        // On recreation the retained view models keep the clips, so loading again would create
        // them twice.
        if (savedInstanceState == null) load()

        view.requireViewById<View>(R.id.btnSaveDraft).setOnClickListener { send(SaveEvent.SaveToDraft(draftParams())) }
        view.requireViewById<View>(R.id.btnDiscard).setOnClickListener { send(SaveEvent.Discard) }
        view.requireViewById<View>(R.id.btnNext).setOnClickListener {
            // With no clips yet, Next does nothing.
            val first = segments().firstOrNull() ?: return@setOnClickListener
            val hasVoiceover = viewModel.getAudioTracks().any { it.trackType == TrackType.VOICE_OVER }
            // Only the first clip's url goes on as the video. The draft params travel as JSON in
            // the container's Gson, with no thumbnail and a trim start of 0.
            send(SaveEvent.VideoEditingComplete(first.url, hasVoiceover, host.viewModel.gson.toJson(draftParams()), null, host.composeInput?.audioId, 0L))
        }
        view.requireViewById<View>(R.id.btnVolume).setOnClickListener {
            val music = viewModel.getAudioTracks().firstOrNull { it.trackType == TrackType.MUSIC }
            val voiceOver = viewModel.getAudioTracks().firstOrNull { it.trackType == TrackType.VOICE_OVER }
            childFragmentManager.beginTransaction()
                .replace(R.id.volume_container, VolumeControlFragment.newInstance(segments().firstOrNull()?.volume ?: 1f, music?.volume, music?.title, voiceOver))
                .commitNow()
        }
    }

    /** Makes the edit's clips: a draft's edit as it was saved, else the picked media with their music. */
    private fun load() {
        // Without a config from the container, nothing is loaded.
        val config = host.videoSaver.config ?: return
        val scope = StoreScope(viewModel)
        viewModel.viewModelScope.launch {
            val draft = config.videoDraftParams?.draftedString?.let { host.viewModel.gson.fromJson(it, VideoEditingDetailsModel::class.java) }
            if (draft != null) {
                // Both steps run in order in the same store scope: the saved edit's clips first,
                // then the rest of its content.
                CreateSegmentsFromDraftsCoroutine(draft, viewModel).invoke(scope)
                DraftsPopulateCoroutine(draft, viewModel).invoke(scope)
            } else {
                CreateSegmentsCoroutine(config.videoContainers, viewModel, config).invoke(scope)
            }
        }
    }

    fun showPreview(previewType: PlayerEvent) {
        view?.findViewById<TextView>(R.id.tvPreview)?.text = previewType.name
        // The label changes at once, while SetPreviewTypeCoroutine runs in the view model's scope
        // rather than the view's.
        viewModel.viewModelScope.launch { SetPreviewTypeCoroutine(viewModel, previewType).invoke() }
    }

    /**
     * Empty until the timeline has an editing model.
     */
    private fun segments(): List<VideoSegment> = viewModel.timelineState.editingDetailsModel?.videoSegments.orEmpty()

    /** The edit as a draft keeps it, with its length. */
    private fun draftParams(): VideoDraftParams {
        // The timeline's model is filled in place when present; the text and sticker lists are
        // copied with toList.
        val model = viewModel.timelineState.editingDetailsModel ?: VideoEditingDetailsModel(ArrayList())
        model.voiceOvers = viewModel.getAudioTracks().filter { it.trackType == TrackType.VOICE_OVER }
        model.textList = viewModel.textModelList.toList()
        model.stickers = viewModel.stickers.toList()
        // The draft id is the editor input's, or -1 for a new draft.
        return VideoDraftParams(host.viewModel.gson.toJson(model), segments().totalDuration(), host.editorInput?.draftId ?: -1L)
    }

    private fun send(event: SaveEvent) {
        host.videoEditor.eventFlow.tryEmit(event)
    }

    /**
     * One volume is set on every clip, and likewise on every music or voice-over track in the two
     * methods below.
     */
    override fun onOriginalSoundVolumeChanged(volume: Float) = segments().forEach { it.volume = volume }

    override fun onBackgroundMusicVolumeChanged(volume: Float) =
        viewModel.getAudioTracks().filter { it.trackType == TrackType.MUSIC }.forEach { it.volume = volume }

    override fun onVoiceOverVolumeChanged(volume: Float) =
        viewModel.getAudioTracks().filter { it.trackType == TrackType.VOICE_OVER }.forEach { it.volume = volume }
}
