/*
 * Runs as a suspend function taking a CoroutineScope: it casts the activity's view model, collects
 * its side-effect flow, and on every effect, whatever its value, sets RESULT_OK and finishes.
 * Collection suspends until the launching coroutine is cancelled.
 */
package app.profile.settings

import android.app.Activity
import `in`.calvirio.sharechat.home.profilemoj.settings.LanguageChangeActivity
import `in`.calvirio.sharechat.home.profilemoj.settings.LanguageChangeViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Follows the picker view model's one-shot effects while the screen lives: a language picked closes it with an OK. */
class CollectSideEffectCoroutine(
    private val activity: LanguageChangeActivity,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        (activity.viewModel.value as LanguageChangeViewModel).sideEffect.collect {
            activity.setResult(Activity.RESULT_OK)
            activity.finish()
        }
    }
}
