/*
 * Takes the sharemodels ShareEntity and ShareOption, not the shareoption types that
 * ShareOptionListener takes.
 */
package shareoptions

import landing.LandingExperience
import sharemodels.ShareEntity
import sharemodels.ShareOption

/** Told which share option was picked for an entity ([bundleName] its link, [users] the chat users picked), and when a share is done. */
interface ShareOptionCallback {
    /**
     * bundleName may be null, and users is non-null, so no pick arrives as an empty list.
     */
    fun onOptionClick(entity: ShareEntity, option: ShareOption, bundleName: String?, users: List<String>, landingExperience: LandingExperience)

    fun onShareClicked()
}
