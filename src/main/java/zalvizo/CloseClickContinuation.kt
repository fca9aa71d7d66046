/*
 * Reports a cross-button close as a page-action event through the supplied callback, then calls
 * b.b() on the launcher.
 */
package zalvizo

import c1.w0_2
import referral.ReferralAction

internal suspend fun onCloseClickContinuation(
    callback: (ReferralAction) -> Unit,
    launcher: w0_2
) {
    callback(
        ReferralAction.PageActionEventTrack(
            "closed_window_clicked",
            "CrossButtonClicked"
        )
    )
    launcher.b.b()
}
