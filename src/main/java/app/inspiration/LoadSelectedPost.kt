/*
 * Handles a post being picked. It asks the dispatcher provider to fetch posts around the post,
 * packs the current tab's videos into a PlayerContainer, and serialises that container with Gson.
 * It then posts a side effect that opens the camera preview screen. The Orbit state is only read
 * here and is never reduced.
 */
package app.inspiration

import app.inspiration2.CameraNavAction
import app.model.ContentVideo
import `in`.calvirio.camera.snap.inspiration.InspirationVM
import `in`.calvirio.camera.snap.model.InspirationState
import moj.core.model.PlayerContainer
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

internal class LoadSelectedPost(
    private val viewModel: InspirationVM,
    private val post: ContentVideo,
    private val sourceId: String,
    private val position: Int,
    private val tabIndex: Int,
    private val initialIndex: Int
) {
    suspend operator fun invoke(scope: SimpleSyntax<InspirationState, CameraNavAction>){
        // Skipped when dispatcherProvider is null; the previously selected id is passed alongside
        // the new post id.
        viewModel.dispatcherProvider?.fetchPostsAround(
            scope.state.lastSelectedPostId,
            post.postId,
            position,
            sourceId
        )
        // True only when the provider reports the swipe-up was not yet seen; a null provider
        // yields false.
        val shouldShowSwipeUpAnim = viewModel.dispatcherProvider?.hasSeenSwipeUp()?.not() ?: false
        val posts = scope.state.page[tabIndex]?.data?.contentVideo
        val playerContainer = posts?.let {
            PlayerContainer(
                posts = posts,
                selectedTab = scope.state.selectedTabIndex,
                initialIndex = initialIndex,
                lastSelectedPostId = scope.state.lastSelectedPostId,
                source = sourceId
            )
        }
        // If the tab has no page or no videos, nothing is posted and no navigation happens.
        posts?.let {
            val postsString = viewModel.gson.toJson(playerContainer).toString()
            // The index is position minus one, so position 3 opens the post at index 2.
            scope.postSideEffect(
                CameraNavAction.OpenCameraPreviewScreen(
                    playerContainer = postsString,
                    selectedPost = position - 1,
                    showSwipeUpanim = shouldShowSwipeUpAnim
                )
            )
        }
    }
}
