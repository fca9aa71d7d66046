package `in`.calvirio.sharechat.postLoginPrompts

import app.chat.contactsync.SyncAnalytics
import app.chat.contactsync.SyncContactPresenter
import moj.feature.chat.contactsync.presentation.SyncContactViewModel
import javax.inject.Inject

/** The post-login prompts' view model: the contact-sync popup's sync, from the "postLogin" source. */
class PostLoginViewModel @Inject constructor(analytics: SyncAnalytics, presenter: SyncContactPresenter) :
    SyncContactViewModel(analytics, presenter, "postLogin", "PostLoginActivity")
