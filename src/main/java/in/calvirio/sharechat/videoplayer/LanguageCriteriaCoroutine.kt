/*
 * Decides whether the app-language popup should show and stores that answer on the shared dialog
 * util's shouldShowPopup through finish. The decision goes through a chain of gates: the app
 * language must be selected, the locale prompt flag must be set (it is then cleared), the
 * experiment variant must be variant-2 or variant-3, the session count must be above 1, and the
 * user's language key must be "hi".
 */
package `in`.calvirio.sharechat.videoplayer

import app.experiments.ExperimentRegistry
import moj.core.auth.model.LoggedInUser

class LanguageCriteriaCoroutine(
    private val popupUtil: VideoPlayerDialogUtil,
    private val skipCheck: Int,
) {
    suspend fun run(): VideoPlayerDialogUtil.VideoPlayerResult {
        val localeKey: String?
        popupUtil.updateLastPopupChecked(VideoPlayerDialogUtil.PopupType.APP_LANGUAGE)
        // Any nonzero skipCheck returns a plain AppLanguageResult without calling finish, so
        // shouldShowPopup keeps whatever value it had.
        if (this.skipCheck != 0) {
            return VideoPlayerDialogUtil.VideoPlayerResult.AppLanguageResult()
        }
        val languageSelected: Boolean = popupUtil.localeUtil.isAppLanguageSelected()
        val videoPlayerDialogUtil: VideoPlayerDialogUtil = popupUtil
        if (!languageSelected) {
            return finish(false)
        }
        if (!videoPlayerDialogUtil.localeUtil.shouldShowLocalePrompt()) {
            return finish(false)
        }
        // The prompt flag is cleared before the experiment and session gates run, so once this
        // point is reached the prompt is used up even if a later gate returns false.
        videoPlayerDialogUtil.localeUtil.setShouldShowLocalePrompt(false)
        val variant = videoPlayerDialogUtil.experimentManager.getExperiment(ExperimentRegistry.nonEnglishAppLangSupportV1, false)
        if (variant != "variant-2") {
            if (variant != "variant-3") {
                return finish(false)
            }
        }
        if (videoPlayerDialogUtil.globalPrefs.getSessionCount() <= 1) {
            return finish(false)
        }
        val user: LoggedInUser? = videoPlayerDialogUtil.authManager.getUserOrNull()
        if (user == null) {
            localeKey = null
        } else {
            val userLanguage = user.userLanguage
            if (userLanguage == null) localeKey = null else localeKey = userLanguage.localeKey
        }
        // Only a localeKey of exactly "hi" gives true; a missing user or language leaves localeKey
        // null, which gives false.
        return finish(localeKey == "hi")
    }

    // Stores the outcome on the dialog util and wraps it as this check's result.
    private fun finish(showPopup: Boolean): VideoPlayerDialogUtil.VideoPlayerResult {
        popupUtil.shouldShowPopup = showPopup
        return VideoPlayerDialogUtil.VideoPlayerResult.AppLanguagePopupResult(showPopup)
    }
}
