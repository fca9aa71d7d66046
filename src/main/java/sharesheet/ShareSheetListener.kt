/*
 * Declares the share sheet's selection callback over the shareoption types.
 */
package sharesheet

import shareoption.ShareEntity
import shareoption.ShareOption
import videosharing.VideoSharingRevampVariant

/** Told which option was picked on the share sheet of [ShareEntity]. */
interface ShareSheetListener {
    /**
     * exoPlayer is typed as a nullable String, and landingExperience as a
     * VideoSharingRevampVariant.
     */
    fun onShareOptionSelected(entity: ShareEntity, option: ShareOption, exoPlayer: String?, users: List<String>,
                              landingExperience: VideoSharingRevampVariant)
}
