/*
 * Declares one callback giving the picked share option, its target, optional params, user ids and
 * the sharing variant.
 */
package rr1

import app.share.actions.ActionIconBase
import app.share.actions.ShareTarget2
import videosharing.VideoSharingRevampVariant

/** A screen told which option of its share sheet was picked for [ShareTarget2]. */
interface ShareBottomSheetListener {
    fun onShareTargetSelected(entity: ShareTarget2, option: ActionIconBase, shareParams: String?, users: List<String>,
                              landingExperience: VideoSharingRevampVariant)
}
