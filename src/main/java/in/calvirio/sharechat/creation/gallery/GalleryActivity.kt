/*
 * Lists device media file paths from MediaStore in a ListView built in code. A tapped path goes
 * with the presenter to a resolve coroutine, the template one when EXTRA_FOR_TEMPLATES is set. The
 * GalleryView callbacks end the flow: openEditor returns the paths as a JSON list to a caller that
 * asked for a result, or else starts the video editor on them, while openTemplates always returns
 * them. onDone runs finishGalleryCoroutine.
 */
package `in`.calvirio.sharechat.creation.gallery

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.provider.MediaStore
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import app.ralratia.CameraNavigator
import com.google.gson.Gson
import creation.gallery.GalleryPresenter
import creation.gallery.GalleryView
import creation.gallery.finishGalleryCoroutine
import creation.gallery.resolveTemplateMediaCoroutine
import creation.gallery.resolveVideoMediaCoroutine
import `in`.calvirio.camera.editor.main.VideoEditorContainerActivity
import kotlinx.coroutines.launch

/** What the gallery was opened with: the media path to return to the camera with. */
data class GalleryIntentData(val path: String?)

/** The media gallery of the creation flow: picked media go to an editor, done goes back to the camera. */
class GalleryActivity : ComponentActivity(), GalleryView {
    /**
     * Lazy because the intent can only be read once the activity exists, not while its fields are
     * first set up.
     */
    val galleryIntentData: GalleryIntentData by lazy { GalleryIntentData(intent.getStringExtra(EXTRA_PATH)) }
    val presenter by lazy { GalleryPresenter(this, this) }
    private val cameraNavigator = CameraNavigator()
    private lateinit var emptyView: TextView

    /** The device's videos (and photos unless only videos are asked for), newest first. */
    lateinit var mediaList: ListView
        private set

    fun getCameraNavigator(): CameraNavigator = cameraNavigator

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        emptyView = TextView(this)
        mediaList = ListView(this)
        // Queried once, on the main thread, at creation. The same list backs the adapter and the
        // click lookup, so a position indexes it directly.
        val media = deviceMedia()
        mediaList.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, media)
        mediaList.setOnItemClickListener { _, _, position, _ -> onMediaPicked(listOf(media[position]), intent.getBooleanExtra(EXTRA_FOR_TEMPLATES, false)) }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(emptyView)
            addView(mediaList)
        })
        if (media.isEmpty()) showGalleryEmpty()
    }

    private fun deviceMedia(): List<String> {
        // The images store is dropped when the caller passes videos_only.
        val stores = listOfNotNull(
            MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI.takeUnless { intent.getBooleanExtra("videos_only", false) },
        )
        // Results are appended per store, not merged: all videos newest first, then all images
        // newest first.
        return stores.flatMap { store ->
            runCatching {
                // Only the file path column is read. A failing query gives no rows for that store,
                // and use closes the cursor.
                contentResolver.query(store, arrayOf(MediaStore.MediaColumns.DATA), null, null, MediaStore.MediaColumns.DATE_ADDED + " DESC")
                    ?.use { cursor -> generateSequence { if (cursor.moveToNext()) cursor.getString(0) else null }.toList() }
            }.getOrNull().orEmpty()
        }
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

    /** The screen that asked for media gets them back (a picture picker the first one); else the video editor opens on them. */
    override fun openEditor(paths: List<String>) {
        // Paths go out as a JSON array, for example ["/a.mp4","/b.mp4"].
        val items = Gson().toJson(paths)
        if (intent.getBooleanExtra(EXTRA_FOR_RESULT, false)) {
            // The first path doubles as the picked image, and the picker type is echoed back
            // unchanged from the incoming intent.
            setResult(Activity.RESULT_OK, Intent().putExtra(EXTRA_GALLERY_ITEMS, items).putExtra("PICK_IMAGE_URL_EXTRA", paths.first())
                .putExtra("PICK_IMAGE_TYPE_EXTRA", intent.getStringExtra("PICK_IMAGE_TYPE_EXTRA")))
            finish()
        } else {
            // The gallery stays open under the editor instead of finishing.
            VideoEditorContainerActivity.start(this, Bundle().apply { putString(EXTRA_GALLERY_ITEMS, items) })
        }
    }

    override fun openTemplates(paths: List<String>) {
        setResult(Activity.RESULT_OK, Intent().putExtra(EXTRA_GALLERY_ITEMS, Gson().toJson(paths)))
        finish()
    }

    companion object {
        const val EXTRA_PATH = "path"
        const val EXTRA_FOR_RESULT = "for_result"
        /** Picks for a template's media slots (the template screen), handed back through [openTemplates]. */
        const val EXTRA_FOR_TEMPLATES = "for_templates"
        const val EXTRA_GALLERY_ITEMS = "GALLERY_ITEMS_EXTRA"
    }
}
