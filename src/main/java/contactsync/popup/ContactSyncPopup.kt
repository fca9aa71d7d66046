package contactsync.popup

import app.chat.contactsync.trackSyncStripShownEvent
import compose.runtime.Composer
import compose.runtime.ComposerImpl
import `in`.calvirio.sharechat.postLoginPrompts.PostLoginViewModel
import kotlinx.coroutines.launch

/** The contact-sync popup (Compose draws nothing here): its showing is tracked; allowing it syncs. */
fun ContactSyncPopup(viewModel: PostLoginViewModel, composer: Composer, changed: Int) {
    (composer as? ComposerImpl)?.scope?.launch { viewModel.trackSyncStripShownEvent(viewModel.sourceTag, viewModel.screenName) }
}
