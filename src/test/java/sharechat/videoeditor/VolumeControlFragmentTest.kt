/*
 * Hosts VolumeControlFragment as a child of a fragment that implements PlaybackControls and checks
 * both directions. Float volumes in the arguments bundle must appear as SeekBar progress on a
 * 0..100 scale, and user progress changes must reach the parent as fractions. The parent is
 * committed and given a view first, because the sheet is added into that view through the parent's
 * childFragmentManager. The SeekBar listeners are called directly rather than through simulated
 * touches, so the fromUser flag can be chosen.
 */
package sharechat.videoeditor

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.playback.control.PlaybackControls
import sharechat.videoeditor.audio_management.volume.VolumeControlFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import `in`.calvirio.sharechat.R

/** The volume sheet inside an editor fragment: levels shown as 0..100, user changes handed back as 0..1. */
@RunWith(RobolectricTestRunner::class)
class VolumeControlFragmentTest {
    class EditorFragment : Fragment(), PlaybackControls {
        /**
         * Each callback appends "<row> <volume>" in call order, so one list comparison checks both
         * which callbacks ran and their sequence.
         */
        val changes = mutableListOf<String>()
        override fun onCreateView(i: android.view.LayoutInflater, c: android.view.ViewGroup?, s: Bundle?) =
            FrameLayout(requireContext()).apply { id = View.generateViewId() }
        override fun onOriginalSoundVolumeChanged(volume: Float) { changes += "video $volume" }
        override fun onBackgroundMusicVolumeChanged(volume: Float) { changes += "music $volume" }
        override fun onVoiceOverVolumeChanged(volume: Float) { changes += "voice $volume" }
    }

    @Test
    fun showsTheLevelsAndHandsUserChangesToTheEditor() {
        // setup() takes the activity through its lifecycle so the commitNow calls below can run
        // against a live fragment manager.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val editor = EditorFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, editor).commitNow()
        val sheet = VolumeControlFragment().apply {
            arguments = Bundle().apply {
                // These fractions are expected back below as progress 75 and 50, so the bar shows
                // whole percentages of the 0..1 value.
                putFloat("ARG_VIDEO_VOLUME", 0.755f)
                putFloat("ARG_MUSIC_VOLUME", 0.5f)
                putString("ARG_MUSIC_NAME", "Monsoon")
            }
        }
        editor.childFragmentManager.beginTransaction().add((editor.view as FrameLayout).id, sheet).commitNow()
        // Draining the main looper runs any work the sheet posted while starting, so the views
        // read next are already filled in.
        shadowOf(Looper.getMainLooper()).idle()

        val root = sheet.requireView()
        val video = root.requireViewById<android.widget.SeekBar>(R.id.seekBarOriginalSoundVolume)
        val music = root.requireViewById<android.widget.SeekBar>(R.id.seekBarBackgroundMusicVolume)
        assertEquals(75, video.progress)
        assertEquals(50, music.progress)
        assertEquals("Monsoon", root.requireViewById<android.widget.TextView>(R.id.tvBackgroundMusicLabel).text.toString())
        assertEquals(View.VISIBLE, root.requireViewById<View>(R.id.groupMusic).visibility)
        // No voice-over was passed: its row is hidden.
        assertEquals(View.GONE, root.requireViewById<View>(R.id.groupVoice).visibility)

        // A user change to progress 30 is expected to arrive at the parent as 0.3 through
        // onBackgroundMusicVolumeChanged.
        shadowOf(music).onSeekBarChangeListener.onProgressChanged(music, 30, true)
        // A change the code makes itself is not the user's and is not reported.
        shadowOf(video).onSeekBarChangeListener.onProgressChanged(video, 10, false)
        // Only one entry: the fromUser=false video change produced no callback at all.
        assertEquals(listOf("music 0.3"), editor.changes)
    }
}
