/*
 * A music page built in code as a column holding a title and a hidden progress bar. Once its view
 * exists, it attaches to the injected presenter and asks it to load the audio id and name from its
 * arguments. The presenter answers through showAudio and the progress methods. View references are
 * nulled in onDestroyView, so callbacks that arrive after the view is gone change nothing.
 */
package `in`.calvirio.sharechat.videoplayer.musicfeed

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import app.api.model.FloatingWidgetEntity
import app.musicfeed.MojMusicView
import app.musicfeed.MusicFeedView
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import mvp.MvpPresenter
import sharechat.library.cvo.WebCardObject

/**
 * The music page of an audio track (KEY_AUDIO_ID, KEY_AUDIO_NAME): its name, a loader, and its
 * call to action, which opens the card's action and is reported with the page's source.
 */
@AndroidEntryPoint
class MojMusicFragment : Hilt_MojMusicFragment<MojMusicView>(), MojMusicView {

    @Inject
    lateinit var musicPresenter: MusicFeedView

    private var title: TextView? = null
    private var loader: ProgressBar? = null

    override fun providePresenter(): MvpPresenter<MojMusicView> = musicPresenter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val layout = LinearLayout(inflater.context).apply { orientation = LinearLayout.VERTICAL }
        title = TextView(inflater.context).also { layout.addView(it) }
        // The loader stays hidden until the presenter asks for it through setProgressVisible.
        loader = ProgressBar(inflater.context).apply { visibility = View.GONE }.also { layout.addView(it) }
        return layout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        musicPresenter.takeView(this)
        // A missing argument is passed on as null.
        musicPresenter.loadAudio(arguments?.getString("KEY_AUDIO_ID"), arguments?.getString("KEY_AUDIO_NAME"))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Nulling the views lets presenter callbacks after destruction fall through their safe
        // calls.
        title = null
        loader = null
    }

    /** The page's call to action: the card's action, reported with [source]. */
    fun onCtaClicked(card: WebCardObject, source: String) {
        // Each click builds a new handler with this fragment and the source.
        CtaClickHandler(this, source).invoke(card)
    }

    override fun showAudio(audioId: String?, audioName: String?) {
        // The name comes first, then the id, then empty text. For example, a null name with id
        // "a1" shows "a1".
        title?.text = audioName ?: audioId ?: ""
    }

    override fun getContext2(): Context? = context

    override fun onSourceSet(source: String?) = Unit

    override fun setProgressVisible(visible: Boolean) {
        loader?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun hideProgress() = setProgressVisible(false)

    override fun onProfileActionEvent(options: Bundle?, buttonName: String?, component: String?, via: String?, userId: String?, isReshare: Boolean) = Unit

    override fun showPostDetails(body: FloatingWidgetEntity?) = Unit
}
