/*
 * Holds two intents run in the picker view model's IntentScope: one loads the languages and
 * reduces them into a fresh LanguageChangeState, the other applies a pick and posts it as a side
 * effect, which CollectSideEffectCoroutine answers by closing the screen.
 */
package app.profile.settings

import `in`.calvirio.sharechat.home.profilemoj.settings.LanguageChangeViewModel
import kotlin.coroutines.Continuation
import store.IntentScope
import store.postSideEffect
import store.reduce

/** Loads the app's languages into the picker's state, with the picked one selected (the first when none matches). */
class LanguageListLoader(
    private val viewModel: LanguageChangeViewModel,
    completion: Continuation<*>?,
) : suspend (IntentScope<Any, Any>) -> Unit {
    override suspend fun invoke(scope: IntentScope<Any, Any>) {
        val languages = viewModel.localeUtil.getAppLanguages()
        // indexOf gives -1 when the current language is absent, and coerceAtLeast turns that into
        // 0: for [hi, en] with ta current, index 0 is selected; an empty list also yields 0.
        val selected = languages.indexOf(viewModel.localeUtil.getAppLanguage()).coerceAtLeast(0)
        scope.reduce { LanguageChangeState(selected, languages) }
    }
}

/** A language picked: the app takes it, and the screen hears of it as an effect. */
class LanguagePicker(
    private val viewModel: LanguageChangeViewModel,
    private val code: String,
    completion: Continuation<*>?,
) : suspend (IntentScope<Any, Any>) -> Unit {
    override suspend fun invoke(scope: IntentScope<Any, Any>) {
        // The language is set before the effect is posted, so the screen finishes only after the
        // app has taken it.
        viewModel.localeUtil.setAppLanguage(code)
        scope.postSideEffect(code)
    }
}
