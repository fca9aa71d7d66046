/*
 * Each invocation reads the view model's current state and keeps it in shownState, which outside
 * code can read but only this method sets; either cast throws ClassCastException when the type
 * does not match.
 */
package app.profile.settings

import compose.runtime.Composer
import `in`.calvirio.sharechat.home.profilemoj.settings.LanguageChangeActivity
import `in`.calvirio.sharechat.home.profilemoj.settings.LanguageChangeViewModel

/** The picker's Compose content: the language list of the view model's state (Compose draws nothing here). */
class LanguageChangeScreenContent(private val activity: LanguageChangeActivity) : (Composer, Int) -> Unit {
    var shownState: LanguageChangeState? = null
        private set

    override fun invoke(composer: Composer, changed: Int) {
        shownState = (activity.viewModel.value as LanguageChangeViewModel).state.value as LanguageChangeState
    }
}
