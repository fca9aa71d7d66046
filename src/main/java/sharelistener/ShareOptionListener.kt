/*
 * Declares the callback through which a share sheet reports the option the user chose.
 */
package sharelistener

import landing.LandingExperience
import shareoption.ShareEntity
import shareoption.ShareOption

/** Told which share option the user picked for an entity, with the chat users picked, if any. */
interface ShareOptionListener {
    /**
     * url may be null, and users is non-null, so a share with no chat users picked arrives as an
     * empty list.
     */
    fun onOptionClick(entity: ShareEntity, option: ShareOption, url: String?, users: List<String>, landingExperience: LandingExperience)
}
