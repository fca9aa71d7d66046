/*
 * Prepares comment-sheet state on a CommentPresenter. It reads two experiment values, then starts
 * the user, live-ring and show-tag lookups while the leaderboard data is fetched on the io
 * dispatcher. Once all three results are awaited, it stores the logged-in user and may add a
 * verification fragment on main. Top-supporter and nudge work is launched in viewScope, so run
 * does not wait for it. Throwables caught in the block are recorded and not rethrown.
 */
package app.comment.presenter

import app.di.singletons.DispatcherProvider2
import app.experiments.ExperimentRegistry
import app.util7.recordCrash
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class InitiateAdapterJob(
    private val presenter: CommentPresenter
) {
    suspend fun run() {
        coroutineScope {
            try {
                // Initialize experiment flags
                presenter.blocked = presenter.experimentationManager.getExperiment(ExperimentRegistry.commentSheetOptimisationV2, false) == "variant-1"
                // experimentGroup keeps the raw experiment value, while blocked above is only
                // whether it equals "variant-1"; blocked later decides whether the nudge check
                // runs.
                presenter.experimentGroup = presenter.experimentationManager.getExperiment(ExperimentRegistry.commentSheetOptimisationV2Svg, false)
                
                // Parallel data fetching
                val userDeferred = async { presenter.getLoggedInUser() }
                
                // Fetch live ring status in background (✅ Non-blocking)
                val liveRingDeferred = async { 
                    // Runs alongside the leaderboard fetch below, and its result is only read at
                    // the await further down.
                    presenter.fetchLiveRingStatusIfNeeded(useBackground = true)
                }
                
                // Fetch show tag image in background (✅ Non-blocking)
                val showTagDeferred = async { 
                    presenter.fetchShowTagImageIfNeeded(useBackground = true)
                }
                
                // Fetch leaderboard data on the io dispatcher
                presenter.replyTarget = withContext(presenter.schedulerProvider.io()) { presenter.fetchLeaderboardData() }
                
                // A null replyTarget or a false flag skips the top-supporter fetch.
                if (presenter.replyTarget?.showLeaderBoardWithTopSupporters == true) {
                    // The ids are read here so the launched coroutine uses the values current at
                    // this point.
                    val commentAuthorId = presenter.postAuthorId
                    val postId = presenter.postId
                    
                    // Fetch top supporters in the view scope
                    presenter.viewScope.launch(presenter.schedulerProvider.io()) {
                       // Runs in viewScope, not the local coroutineScope, so run returns without
                       // waiting and this catch does not see its errors.
                       presenter.fetchTopSupportersFromEndPoint(commentAuthorId, postId)
                    }
                }
                
                // Await all results
                val user = userDeferred.await()
                // These awaits come after the leaderboard fetch, so all four lookups overlap.
                val ringStatus = liveRingDeferred.await()
                val tagImage = showTagDeferred.await()
                
                // Create container with all initialized data
                val initData = AdapterInitializationContainer(
                    loggedInUser = user,
                    showLiveRingStatus = ringStatus,
                    showTagImage = tagImage,
                    replyTarget = presenter.replyTarget,
                    blocked = presenter.blocked
                )
                
                // Update presenter state
                presenter.loggedInUser = initData.loggedInUser
                
                // Switches to main because the view is touched here.
                withContext(presenter.schedulerProvider.main()) {
                    // The comparison with true treats a null flag as disabled.
                    val isUserVerificationFeatureEnabled = presenter.configManager.getConfig().postInfoConfig.isUserVerificationFeatureEnabled
                    if (isUserVerificationFeatureEnabled == true)
                        presenter.view?.addCommenterVerificationFragment(
                            pageId = presenter.postId,
                            postAuthorId = presenter.postAuthorId,
                            isSameUser = presenter.loggedInUser?.userId == presenter.postAuthorId,
                            dataSource = "comment_sheet"
                        )
                }
                
                // Handle comment nudge check asynchronously (non-blocking)
                if (!presenter.blocked) {
                    // Captured before the launch so the nudge check gets the value current at this
                    // point.
                    val isFromDeeplink = presenter.isFromDeepLink
                    presenter.viewScope.launch(DispatcherProvider2.background()) {
                        presenter.handleCommentNudgeCheckQueryCompatible(isFromDeeplink)
                    }
                }
                
            } catch (e: Throwable) {
                // recordCrash is called with false.
                recordCrash(e, false)
            }
        }
    }
}
