/*
 * Closes the mini profile screen, then dispatches a tray event that opens the report flow for the
 * given comment, passing along its report type and message unchanged.
 */
package app.livestream.reactnative

import app.store.CoroutineLauncher
import app.store.StoreScope

class ReportCommentAction(
    private val viewModel: ReactNativeViewModel,
    private val commentId: String,
    private val reportType: String,
    private val message: String,
) {
    suspend operator fun invoke(scope: StoreScope<ReactNativeState>) {
        viewModel.closeRNScreen("rn_mini_profile")
        CoroutineLauncher.dispatch(
            scope,
            TrayEvent.NavigateToReportComment(
                commentId = commentId,
                reportType = reportType,
                message = message
            )
        )
    }
}
