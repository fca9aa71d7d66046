package `in`.calvirio.sharechat.creation.gallery

import android.os.Bundle
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import app.ralratia.CameraNavigator
import creation.gallery.GalleryPresenter
import creation.gallery.GalleryView
import creation.gallery.finishGalleryCoroutine
import creation.gallery.resolveTemplateMediaCoroutine
import creation.gallery.resolveVideoMediaCoroutine
import kotlinx.coroutines.launch

/** What the gallery was opened with: the media path to return to the camera with. */
data class GalleryIntentData(val path: String?)

/** The media gallery of the creation flow: picked media go to an editor, done goes back to the camera. */
class GalleryActivity : ComponentActivity(), GalleryView {
    val galleryIntentData: GalleryIntentData by lazy { GalleryIntentData(intent.getStringExtra(EXTRA_PATH)) }
    val presenter by lazy { GalleryPresenter(this, this) }
    private val cameraNavigator = CameraNavigator()
    private lateinit var emptyView: TextView

    fun getCameraNavigator(): CameraNavigator = cameraNavigator

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        emptyView = TextView(this)
        setContentView(emptyView)
    }

    /** Picked media: a template's go to the template editor, videos to the video editor. */
    fun onMediaPicked(paths: List<String>, forTemplate: Boolean) {
        lifecycleScope.launch {
            if (forTemplate) resolveTemplateMediaCoroutine(paths, presenter) else resolveVideoMediaCoroutine(paths, presenter)
        }
    }

    fun onDone() {
        lifecycleScope.launch { finishGalleryCoroutine(this@GalleryActivity) }
    }

    override fun showGalleryEmpty() {
        emptyView.text = getString(`in`.calvirio.sharechat.R.string.gallery_empty)
    }

    companion object {
        const val EXTRA_PATH = "path"
    }
}
