/*
 * Launches one coroutine on the composer's scope. It waits for the view model's first state that
 * has suggestions, then passes onAction, the first suggestion and a selection state (started from
 * the current handle) to SelectAndNotifyAction.
 */
package moj.feature.login.postsignup

import androidx.compose.runtime.Composer
import androidx.compose.runtime.mutableStateOf
import compose.runtime.ComposerImpl
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/** Whether the first suggested handle is still to be put in for the user; cleared once one is picked. */
@JvmField
var shouldPrefillName = true

/**
 * Post sign-up's screen (Compose draws nothing here): once handles are suggested for the name,
 * the first is picked for the user, as the screen prefills it, unless one was picked already.
 */
fun PostSignUpRoute(viewModel: PostSignUpVM, isFromCreationFlow: Boolean, isSocialLogin: Boolean, composer: Composer, changed: Int) {
    val selected = mutableStateOf(viewModel.state.value.handle)
    (composer as? ComposerImpl)?.scope?.launch {
        val suggestions = viewModel.state.first { it.suggestions.isNotEmpty() }.suggestions
        // The flag is read only after suggestions arrive, so if it was cleared during the wait,
        // nothing is prefilled.
        if (shouldPrefillName) SelectAndNotifyAction(viewModel::onAction, suggestions.first(), selected).invoke()
    }
}
