/*
 * Shows a volume screen with a seek bar for the video's original sound, plus music and voice-over
 * bars only when those tracks exist. newInstance packs the starting values into the arguments
 * Bundle, and onBindingCreated (run by BaseFragment from onViewCreated) reads them back, hides the
 * absent groups and sets each bar to volume × 100. onAttach, which runs before the view exists,
 * picks the PlaybackControls target that this fragment exposes through volumeListener.
 */
package sharechat.videoeditor.audio_management.volume

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import app.audio.MusicModel
import app.core.ViewUtils
import app.core.ViewUtils.SeekBarListenerAdapter
import app.playback.control.PlaybackControls
import listeners.BackgroundMusicListener
import listeners.OriginalSoundListener
import listeners.VoiceOverListener
import sharechat.videoeditor.core.base.BaseFragment
import app.ui.binding.FragmentVolumeControlBinding

class VolumeControlFragment: BaseFragment<FragmentVolumeControlBinding>() {


    companion object{
        private const val ARG_VIDEO_VOLUME = "ARG_VIDEO_VOLUME"
        private const val ARG_MUSIC_VOLUME = "ARG_MUSIC_VOLUME"
        private const val ARG_MUSIC_NAME = "ARG_MUSIC_NAME"
        private const val ARG_VOICE_OVER_VOLUME = "ARG_VOICE_OVER_VOLUME"

        /** The volume sheet for the video's sound and, when there are such tracks, its music and voice-over. */
        fun newInstance(videoVolume: Float, musicVolume: Float?, musicName: String?, voiceOver: MusicModel?) = VolumeControlFragment().apply {
            arguments = android.os.Bundle().apply {
                putFloat(ARG_VIDEO_VOLUME, videoVolume)
                // The music name is stored only with a music volume, so a name without a volume is
                // dropped. The presence of ARG_MUSIC_VOLUME is what marks that a music track
                // exists.
                musicVolume?.let { putFloat(ARG_MUSIC_VOLUME, it); putString(ARG_MUSIC_NAME, musicName) }
                voiceOver?.let { putParcelable(ARG_VOICE_OVER_VOLUME, it) }
            }
        }

    }

    private var videoVolume: Float = 1f
    private var musicVolume: Float? = null
    private var musicName: String? = null
    private var voiceOverInfo: MusicModel? = null
    internal var volumeListener: PlaybackControls? = null


    override fun onBindingCreated(binding: FragmentVolumeControlBinding) {

        arguments?.let {
            videoVolume = it.getFloat(ARG_VIDEO_VOLUME)

            // containsKey is checked because getFloat returns 0f for a missing key. Without the
            // check, a video with no music would look like one with muted music, and the music
            // group would be shown.
            if (it.containsKey(ARG_MUSIC_VOLUME)) {
                musicVolume = it.getFloat(ARG_MUSIC_VOLUME)
                musicName = it.getString(ARG_MUSIC_NAME)
            }

            if (it.containsKey(ARG_VOICE_OVER_VOLUME)) {
                val arg = it.getParcelable<MusicModel>(ARG_VOICE_OVER_VOLUME)
                voiceOverInfo = arg
            }

        }

        binding?.groupMusic?.let {
            ViewUtils.setVisible(
                it,
                musicVolume != null
            )
        }
        binding?.groupVoice?.let {
            ViewUtils.setVisible(
                it,
                voiceOverInfo != null
            )
        }

        binding?.run {
            // Volume is scaled to the seek bar's progress by ×100 and truncated by toInt. For
            // example, 0.75f becomes 75 and 1f becomes 100.
            seekBarOriginalSoundVolume.progress = (videoVolume * 100).toInt()

            musicVolume?.let {

                seekBarBackgroundMusicVolume.progress = (it * 100).toInt()

                // A null or blank name leaves the label text from the layout in place.
                if(!musicName.isNullOrBlank()){
                    tvBackgroundMusicLabel.text = musicName
                }
            }

            voiceOverInfo?.let {

                seekBarBackgroundVoiceOverVolume.progress = (it.volume * 100).toInt()

            }
        }

        binding?.run {

            seekBarOriginalSoundVolume.setOnSeekBarChangeListener(SeekBarListenerAdapter(OriginalSoundListener(this@VolumeControlFragment)))
            seekBarBackgroundMusicVolume.setOnSeekBarChangeListener(SeekBarListenerAdapter(BackgroundMusicListener(this@VolumeControlFragment)))
            // All three bars get a listener, even when their group is hidden. Each listener is
            // given this fragment.
            seekBarBackgroundVoiceOverVolume.setOnSeekBarChangeListener(SeekBarListenerAdapter(VoiceOverListener(this@VolumeControlFragment)))

        }

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // A parent fragment that implements PlaybackControls wins over the host context. If
        // neither implements it, volumeListener becomes null.
        val parentFragment =
            parentFragment as? PlaybackControls ?: context as? PlaybackControls

        volumeListener = parentFragment

    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentVolumeControlBinding
        get() = FragmentVolumeControlBinding::inflate
}
