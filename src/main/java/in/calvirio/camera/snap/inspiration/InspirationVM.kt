/*
 * Backs the camera's inspiration tab with an Orbit container over InspirationState, whose side
 * effects are CameraNavAction values. Category loads reduce the state directly. Every other intent
 * builds a handler object around this view model and runs it with the intent's scope, where Orbit
 * exposes state, reduce and postSideEffect. InspirationStore keeps preferences, plus two lists
 * that live only as long as the store does.
 */
package `in`.calvirio.camera.snap.inspiration

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.inspiration.LoadSelectedPost
import app.inspiration.OnBackPress
import app.inspiration.ResetScrollOffset
import app.inspiration.SetSelectedTab
import app.inspiration.TrackIdeasPageTab
import app.inspiration2.CameraNavAction
import app.model.ContentVideo
import app.model.InspirationCategory
import com.google.gson.Gson
import `in`.calvirio.camera.snap.model.InspirationState
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.container
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.reduce

/**
 * What the inspiration tab keeps beside its state: the posts to preload around a pick, the saved
 * tabs per source, whether the swipe-up hint was seen, and the tabs viewed.
 */
class InspirationStore(context: Context) {
    /**
     * One private preferences file holds the swipe-up flag and every source's tab ids.
     */
    private val prefs = context.getSharedPreferences("camera_inspiration", Context.MODE_PRIVATE)
    val prefetched = mutableListOf<String>()
    val viewedTabs = mutableListOf<Pair<String, String>>()

    /** Keeps the posts between the last pick and this one for the preview to preload. */
    fun fetchPostsAround(lastSelectedPostId: String, postId: String, position: Int, sourceId: String) {
        // Both ids are appended, with empty ones dropped and a repeat within the pair kept once:
        // ("", "p1") adds p1, and ("p1", "p1") adds p1 once, but a later call with p1 appends it
        // again.
        prefetched += listOf(lastSelectedPostId, postId).filter { it.isNotEmpty() }.distinct()
    }

    fun hasSeenSwipeUp(): Boolean = prefs.getBoolean("swipe_up_seen", false)

    fun markSwipeUpSeen() = prefs.edit().putBoolean("swipe_up_seen", true).apply()

    /**
     * There is one key per source, "tabs_" plus the source id; a new save overwrites it, and a
     * source that was never saved reads back as null.
     */
    fun saveTabIds(sourceId: String, tabIds: String) = prefs.edit().putString("tabs_$sourceId", tabIds).apply()

    fun savedTabIds(sourceId: String): String? = prefs.getString("tabs_$sourceId", null)

    fun trackIdeasTab(lastSelectedPostId: String, postId: String) {
        viewedTabs += lastSelectedPostId to postId
    }
}

/** The camera's inspiration tab: tabs of ideas, and a picked post opens its preview. */
class InspirationVM(val dispatcherProvider: InspirationStore?, val gson: Gson) :
    ViewModel(), ContainerHost<InspirationState, CameraNavAction> {
    override val container: Container<InspirationState, CameraNavAction> = viewModelScope.container(InspirationState())

    fun onCategoriesLoaded(categories: List<InspirationCategory>) = intent {
        // The page map is replaced whole and keyed by list position: categories [A, B] give {0:
        // Page(A), 1: Page(B)}, and an empty list clears every page.
        reduce { state.copy(page = categories.withIndex().associate { it.index to InspirationState.Page(it.value) }) }
    }

    fun onTabSelected(ideas: List<InspirationCategory>, sourceId: String, position: Int, tabIndex: Int, selectedTab: Int, selectedPostId: String) =
        intent { SetSelectedTab(ideas, this@InspirationVM, sourceId, position, tabIndex, selectedTab, selectedPostId)(this) }

    fun onPostSelected(post: ContentVideo, sourceId: String, position: Int, tabIndex: Int, initialIndex: Int) =
        intent { LoadSelectedPost(this@InspirationVM, post, sourceId, position, tabIndex, initialIndex)(this) }

    fun onTabViewed(postId: String) = intent { TrackIdeasPageTab(this@InspirationVM, postId)(this) }

    fun resetScrollOffset() = intent { ResetScrollOffset()(this) }

    fun onBackPressed() = intent { OnBackPress()(this) }
}
