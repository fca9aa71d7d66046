/*
 * Maps each path to a file, copying paths that isMediaFromGooglePhoto flags into the cache on the
 * IO scheduler, one at a time in list order. It then loads the results as templates and finally
 * calls showGalleryEmpty on the main scheduler.
 */
package creation.gallery

import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import urlutil.isMediaFromGooglePhoto

suspend fun CoroutineScope.resolveTemplateMediaCoroutine(
    mediaPaths: List<String>,
    presenter: GalleryPresenter,
) {
    val files = mediaPaths.map { mediaPath ->
        if (mediaPath.isMediaFromGooglePhoto()) {
            withContext(presenter.schedulerProvider.io()) {
                moveContentToCache(presenter, mediaPath)
            }
        } else {
            File(mediaPath)
        }
    }
    // Null results from moveContentToCache are dropped, and loadTemplates is skipped when none
    // remain.
    val filteredPaths = files.mapNotNull { it?.path }
    if (filteredPaths.isNotEmpty()) {
        presenter.mojTemplatesHelper.loadTemplates(filteredPaths)
    }
    launch(presenter.schedulerProvider.main()) {
        presenter.view?.showGalleryEmpty()
    }
}
