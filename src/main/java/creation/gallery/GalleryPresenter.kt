/*
 * Moves picked gallery media to an editor. The presenter owns two MediaLoaders that record each
 * batch of paths and forward it to the view's video or template editor, plus schedulers for IO and
 * main work. moveContentToCache copies a content uri's bytes into the cache so the editors get a
 * plain file.
 */
package creation.gallery

import android.content.Context
import android.net.Uri
import dispatchers.DispatcherProvider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import java.io.File

/** The gallery screen, as its presenter sees it. */
interface GalleryView {
    fun showGalleryEmpty()

    /** Picked videos go to the video editor, a template's media to the template editor. */
    fun openEditor(paths: List<String>)

    fun openTemplates(paths: List<String>)
}

/** Where picked media go: the template editor takes templates' media, the video editor videos. */
class MediaLoader(private val open: (List<String>) -> Unit) {
    /**
     * Every batch handed on is appended here and nothing here removes it, so the list grows with
     * each load.
     */
    val loaded = mutableListOf<List<String>>()

    fun loadTemplates(paths: List<String>) {
        loaded += paths
        open(paths)
    }

    fun loadVideos(paths: List<String>) {
        loaded += paths
        open(paths)
    }
}

/** The gallery's presenter: picked media are resolved to readable files and handed to an editor. */
class GalleryPresenter(val context: Context, var view: GalleryView?) {
    val schedulerProvider = Schedulers()
    /**
     * The lambdas read view only when called, so after view is set to null, loads are still
     * recorded but open nothing.
     */
    val mojTemplatesHelper = MediaLoader { view?.openTemplates(it) }
    val videoEditorHelper = MediaLoader { view?.openEditor(it) }

    class Schedulers(private val dispatchers: DispatcherProvider = DispatcherProvider()) {
        fun io(): CoroutineDispatcher = dispatchers.io()
        fun main(): CoroutineDispatcher = Dispatchers.Main
    }
}

/** Copies a media the app may only read now (a content uri) into the cache; null when it can't be read. */
fun moveContentToCache(presenter: GalleryPresenter, mediaPath: String): File? = try {
    // Names the copy by the path's hash read as unsigned, so the name has no minus sign: a hash of
    // -1 gives gallery_4294967295. Paths with equal hashes share one file.
    val target = File(presenter.context.cacheDir, "gallery_" + mediaPath.hashCode().toUInt())
    // When the resolver gives no stream, the use block is skipped and the result is null; any
    // exception, from parsing, opening or copying, also gives null.
    presenter.context.contentResolver.openInputStream(Uri.parse(mediaPath))?.use { input ->
        target.outputStream().use { input.copyTo(it) }
        target
    }
} catch (e: Exception) {
    null
}
