/*
 * Drives the lens page. Every screen action arrives through handleAction, which updates one
 * MutableStateFlow of MojLensState and sends analytics. SetLensInfo and SetOrigin need to come
 * first, because favourite toggling, tracking and the fallback header read the stored id, name and
 * origin. Posts load through PagingHelper, which keeps the last FetchLensPosts request and an
 * offset; a new request or Refresh clears the list and loads from zero. handleAction calls the
 * service directly and uses its results at once.
 */
package `in`.calvirio.sharechat.feed.lensmoj

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.lifecycle.ViewModel
import app.analytics2.AnalyticsEventsUtil
import app.moj.lens.LensService
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import lensaction.MojLensAction
import lensheader.LensHeader

/** What the lens page shows: loading, the lens's header, whether it is a favourite, its posts. */
data class MojLensState(
    val isLoading: Boolean = false,
    val lensHeader: LensHeader? = null,
    val isFavourite: Boolean = false,
    val postIds: List<String> = emptyList(),
    val copiedLink: String? = null,
)

/** The lens page: loads the lens and its posts page by page, keeps its favourite state. */
class MojLensViewModel @Inject constructor(
    private val context: Context,
    private val service: LensService,
    private val analytics: AnalyticsEventsUtil,
) : ViewModel() {

    /**
     * Each update copies the current value, so fields that an action does not touch keep their
     * values.
     */
    val state = MutableStateFlow(MojLensState())
    var origin: String? = null
        private set
    var lensId: String? = null
        private set
    /**
     * Empty until SetLensInfo arrives; only the fallback header reads it.
     */
    private var lensName = ""
    /**
     * Null until the first FetchLensPosts. loadNext does nothing while it is null, and Refresh
     * replays it.
     */
    private var postsRequest: MojLensAction.FetchLensPosts? = null

    /** Pages the lens's posts; a page that failed loads again on [retry]. */
    inner class PagingHelper {
        /**
         * Grows by the size of each page received: pages of 20 and 7 leave it at 27. A fetch that
         * throws leaves it unchanged, so retry asks for the same page again.
         */
        var nextOffset = 0
            private set

        fun loadNext() {
            val request = postsRequest ?: return
            val page = service.fetchLensPostIds(request.lensId, nextOffset, PAGE_SIZE)
            nextOffset += page.size
            // Appends the page after the ids already shown.
            state.value = state.value.copy(postIds = state.value.postIds + page)
        }

        fun retry() = loadNext()

        fun reset() {
            // Both the offset and the list are cleared, so the next load starts at zero with no
            // old ids.
            nextOffset = 0
            state.value = state.value.copy(postIds = emptyList())
        }
    }

    val pagingHelper = PagingHelper()

    fun handleAction(action: MojLensAction) {
        when (action) {
            is MojLensAction.SetOrigin -> origin = action.origin
            is MojLensAction.SetLensInfo -> {
                lensId = action.lensId
                lensName = action.lensName
            }
            is MojLensAction.FetchLensDetails -> {
                // isLoading covers only the header fetch, not the posts.
                state.value = state.value.copy(isLoading = true)
                // Without the backend's lens, the header shows the name the page was opened with.
                val header = service.fetchLens(action.lensId) ?: LensHeader(action.lensId, lensName, "", "")
                state.value = state.value.copy(isLoading = false, lensHeader = header)
            }
            is MojLensAction.FetchLensPosts -> {
                // Stored first so that loadNext reads this request's lensId.
                postsRequest = action
                // Reset before loading, so the new lens's ids do not follow the old ones.
                pagingHelper.reset()
                pagingHelper.loadNext()
            }
            is MojLensAction.FetchFavouriteStatus -> state.value = state.value.copy(isFavourite = service.isFavourite(action.lensId))
            MojLensAction.ToggleFavourite -> {
                // With no lens id from SetLensInfo, the toggle does nothing and sends no event.
                val id = lensId ?: return
                val favourite = !state.value.isFavourite
                // The service is told first and the state flips after it returns, so a call that
                // throws leaves the shown state as it was.
                service.setFavourite(id, favourite)
                state.value = state.value.copy(isFavourite = favourite)
                analytics.track("lens_favourite", mapOf("lensId" to id, "favourite" to favourite, "origin" to origin))
            }
            MojLensAction.Refresh -> {
                // Replays the stored inputs: the header by lensId, and the posts from offset zero.
                // Each step is skipped if its input was never set.
                lensId?.let { handleAction(MojLensAction.FetchLensDetails(it)) }
                postsRequest?.let { handleAction(it) }
            }
            MojLensAction.ShareLens -> analytics.track("lens_share", mapOf("lensId" to lensId, "origin" to origin))
            is MojLensAction.PostClicked -> analytics.track("lens_post_clicked", mapOf("lensId" to lensId, "source" to action.source))
            is MojLensAction.CopyLink -> {
                // The ?. skips the copy when no clipboard service is returned; the state update
                // and the event below run either way.
                val clipboard = context.getSystemService(ClipboardManager::class.java)
                clipboard?.setPrimaryClip(ClipData.newPlainText("lens", action.url))
                state.value = state.value.copy(copiedLink = action.url)
                analytics.track("lens_link_copied", mapOf("lensId" to lensId, "medium" to action.mediumName))
            }
        }
    }

    /** The chat is not here: a link sent to users is reported and goes no further. */
    fun shareToUsers(context: Context?, users: List<String>, messageType: String, url: String?) {
        analytics.track("lens_shared_to_chat", mapOf("lensId" to lensId, "users" to users, "type" to messageType, "url" to url))
    }

    companion object {
        /**
         * The page size asked of the service. The offset grows by what actually comes back, which
         * can be less.
         */
        const val PAGE_SIZE = 20
    }
}
