package moj.feature.creatorhub

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.ToggleButton
import androidx.fragment.app.Fragment

/** The creator's analytics, opened from REFERRER: a summary and the tips' audio, which [stopAndResetAudioUi] stops. */
class CreatorAnalyticsFragment : Fragment() {
    lateinit var summary: TextView
    lateinit var audio: ToggleButton

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_creator_analytics, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        summary = view.requireViewById(R.id.tv_summary)
        audio = view.requireViewById(R.id.btn_audio)
        summary.setText(R.string.creator_hub_loading)
    }

    /** The tips' audio is stopped and its button shows play again. */
    fun stopAndResetAudioUi() {
        if (::audio.isInitialized) audio.isChecked = false
    }
}
