/*
 * Lists what the edit-profile presenter may ask of its screen: filling rows, spinners and loaders,
 * handle results and errors, messages, dialogs and closing. The presenter calls these only through
 * a nullable reference, so after the screen detaches any of these calls may simply not happen.
 */
package app.profile

import sharechat.library.cvo.UserEntity

/** The edit-profile screen as its presenter ([EditProfilePresenter]) drives it. */
interface EditProfileView2 {
    fun getScreenName(): String

    /**
     * Fills the rows from [userEntity]; [hideHandleField] fills the name, handle and bio rows too,
     * [newlyAdded] lets the opener's highlight show, [needToShowRowEntity] shows the links row with
     * [entityCount] links.
     */
    fun showProfile(
        userEntity: UserEntity,
        handle2: String?,
        hideHandleField: Boolean,
        needToShowInstagram: Boolean,
        newlyAdded: Boolean,
        needToShowRowEntity: Boolean,
        entityCount: Int,
    )

    /** [showText] makes the screen read-only, with [showSupportLabel] when given; else it shows [progress]. */
    fun updateEditState(progress: Int, showSupportLabel: String?, showText: Boolean)

    fun setInstaHandle(instaHandle: String?, show: Boolean)

    fun setRightImageLoading(shouldShow: Boolean)

    /**
     * The presenter passes a null message; canProceed is true for a free or unchanged handle and
     * false for a taken one.
     */
    fun onHandleChecked(message: String?, canProceed: Boolean)

    fun showInvalidHandleError(handleErrorRes: Int)

    fun setMojProgress(show: Boolean)

    fun showMessage(messageId: Int)

    fun showToast(messageRes: Int?)

    fun showProfileChangeDialog()

    fun showUnlinkInstagramDialog()

    fun showProgressDialog()

    fun openSocialMediaLinks(userId: String)

    fun hideCoachMark()

    fun resetHighlights()

    fun onDataCleared()

    fun onCloseRequested()
}
