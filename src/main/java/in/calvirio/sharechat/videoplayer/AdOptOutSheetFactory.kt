/*
 * Supplies a new ad opt-out bottom sheet on each call, as a no-argument function.
 */
package `in`.calvirio.sharechat.videoplayer

import `in`.calvirio.sharechat.common.views.reportAd.AdOptOutBottomSheet

internal object AdOptOutSheetFactory : Function0<AdOptOutBottomSheet> {
    override fun invoke(): AdOptOutBottomSheet {
        return AdOptOutBottomSheet()
    }
}
