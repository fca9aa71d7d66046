/*
 * Collects the effects in the composer's scope and calls onDismiss once for every Dismiss; other
 * effects are ignored. Without a ComposerImpl or its scope, nothing is collected.
 */
package app.postlogin

import compose.runtime.Composer
import compose.runtime.ComposerImpl
import `in`.calvirio.sharechat.postLoginPrompts.nameCompletion.NameCompletionEffect
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/** Follows the name prompt's effects while it shows: a dismissal runs [onDismiss]. */
fun handleNameCompletionSideEffects(effects: Flow<NameCompletionEffect>, onDismiss: functions.Function0<*>, composer: Composer, changed: Int) {
    (composer as? ComposerImpl)?.scope?.launch {
        effects.collect { if (it == NameCompletionEffect.Dismiss) onDismiss.invoke() }
    }
}
