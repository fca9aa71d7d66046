/*
 * Logs a report on a story post, sends the report request, then runs
 * ReportReceivedCheckContinuation inside a view-model intent with the post id in a bundle. The
 * post comes from the use case's story creator lookup. If that lookup yields no post, a new
 * PostEntity with only the author id set is logged instead.
 */
package app.story.viewcoroutines

import android.os.Bundle
import app.model.Referrer
import app.profilereport.PostMenuListener
import app.util.recordCrash
import `in`.calvirio.sharechat.story.viewstory.StoryViewViewModel
import org.orbitmvi.orbit.syntax.simple.intent
import sharechat.library.cvo.PostEntity

class SendReportJob(
    private val viewModel2: StoryViewViewModel,
    private val report: Referrer,
    private val postData: PostMenuListener
) {
    suspend fun invoke() {
        val viewModel = viewModel2
        val data = report
        val creator = viewModel.useCase.getStoryCreator(data.authorId ?: "", data.postId)
        var post = creator?.feedItem?.post
        if (post == null) {
            post = PostEntity()
            post.authorId = data.authorId ?: ""
        }
        viewModel.postEventUtil.logPostView(
            "VideoPlayer",
            post,
            "story",
            data.reason,
            data.details,
            this.postData.copy(misc = data.misc)
        )
        val recorded = false
        // Failures of the report request are logged and not rethrown
        try {
            viewModel.postRepository.fetchTagPosts(
                data.postId,
                data.reason,
                data.details,
                data.blockCreator,
                data.hidePost
            )
            // The bundle and continuation are reached only when fetchTagPosts returns without
            // throwing.
            val bundle = Bundle()
            bundle.putString("POST_ID", data.postId)
            val callback = ReportReceivedCheckContinuation(bundle)
            viewModel.intent(true) {
                callback.invoke(this)
            }
        } catch (t: Throwable) {
            // Any throwable from the request or the intent is passed to recordCrash here.
            recordCrash(t, recorded)
        }
    }
}
