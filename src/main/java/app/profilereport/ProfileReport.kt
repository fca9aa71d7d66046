/*
 * Sends a profile report through the backend service and hands the outcome to the attached sheet.
 * Each report runs on the presenter's own scope, and detach both clears the view and cancels that
 * scope, so once detached no outcome reaches a sheet.
 */
package app.profilereport

import `in`.calvirio.sharechat.moj.reportDialog.MojProfileReportBottomSheet
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import ui.presenter.PresenterView
import javax.inject.Inject

/** The backend's report of a user's profile. */
interface ProfileReportService {
    /** Files the report of [userId] for [reason] with the user's own [text]. */
    suspend fun reportProfile(userId: String, reason: String, text: String)
}

/** The fragment component's injector of the profile report sheet. */
interface ProfileReportComponent {
    fun injectMojProfileReportBottomSheet(sheet: MojProfileReportBottomSheet)
}

/** Sends the report of a profile and tells the sheet how it went. */
class ProfileReportView @Inject constructor(private val service: ProfileReportService) : PresenterView<ProfileReportContract> {
    private var view: ProfileReportContract? = null
    /**
     * SupervisorJob keeps one failed report from cancelling the others; Main.immediate runs the
     * callbacks on the main thread without redispatching when already there.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    override fun attach(view: ProfileReportContract) {
        this.view = view
    }

    override fun detach() {
        view = null
        scope.cancel()
    }

    fun reportProfile(userId: String, reason: String, text: String) {
        scope.launch {
            // runCatching turns any thrown failure of the call into onReportError, not into a
            // crash.
            val sent = runCatching { service.reportProfile(userId, reason, text) }.isSuccess
            if (sent) view?.onReportSubmitted() else view?.onReportError()
        }
    }
}
