/*
 * Pairs a view interface for the music page with a presenter that holds a nullable view between
 * takeView and dropView, so calls made without a view do nothing. loadAudio stores the audio id
 * before showing it, and later analytics events carry that id.
 */
package app.musicfeed

import app.analytics2.AnalyticsEventsUtil
import `in`.calvirio.sharechat.common.base.MvpView
import `in`.calvirio.sharechat.videoplayer.musicfeed.MojMusicFragment
import javax.inject.Inject
import mvp.MvpPresenter

/** The music page: an audio track and the videos made with it. */
interface MojMusicView : MvpView {
    fun showAudio(audioId: String?, audioName: String?)
}

/** The music page's presenter: shows the audio, its loader, and reports its call to action. */
class MusicFeedView @Inject constructor(private val analytics: AnalyticsEventsUtil) : MvpPresenter<MojMusicView> {
    private var view: MojMusicView? = null
    /**
     * Stays null until loadAudio runs, so calling showAudioDetails earlier reports a null audioId.
     */
    var audioId: String? = null
        private set

    override fun takeView(view: MojMusicView) {
        this.view = view
    }

    override fun dropView() {
        view = null
    }

    fun loadAudio(audioId: String?, audioName: String?) {
        this.audioId = audioId
        view?.showAudio(audioId, audioName)
    }

    fun showLoader() {
        view?.setProgressVisible(true)
    }

    /** Reports the audio page's call to action with its source and screen. */
    fun showAudioDetails(eventType: String, source: String, screen: String) {
        analytics.track("audio_cta", mapOf("event" to eventType, "source" to source, "screen" to screen, "audioId" to audioId))
    }
}

/** What the fragment component does for the music page: sets its injected fields. */
interface MusicFragmentBinder {
    fun bindFragment(fragment: MojMusicFragment)
}
