/*
 * Opens the login screen from the gifting dialog fragment, marking the request with the send_gifts
 * source route.
 */
package app.gift.ui

import app.model.LoginNavigationData
import app.model.SourceReferrer
import moj.feature.virtualgifting.ui.SVGDialogFragment

internal suspend fun launchLoginV2(fragment: SVGDialogFragment) {
    // The fragment must be attached, since requireContext throws otherwise.
    fragment.startActivity(
        fragment.navigator.getLoginIntent(
            fragment.requireContext(),
            LoginNavigationData(
                sourceRoute = "send_gifts",
                sourceReferrer = SourceReferrer(interAppHandler = "")
            )
        )
    )
}
