package ui.topbar

import app.model.Referrer
import compose.runtime.Composer
import `in`.calvirio.sharechat.postLoginPrompts.nameCompletion.NameCompletionVM

/** The name prompt's screen, for [referrer]'s user: Compose draws nothing here; its actions are the view model's. */
fun NameCompletionRoute(viewModel: NameCompletionVM, referrer: Referrer, composer: Composer, changed: Int) {
}
