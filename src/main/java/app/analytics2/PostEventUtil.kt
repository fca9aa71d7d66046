package app.analytics2

import analytics2.EventStorage
import app.util2.ApplicationUtils
import moj.core.auth.AuthManager
import javax.inject.Inject
import javax.inject.Singleton

/** Tracks what is done with posts: shares and playback. */
@Singleton
class PostEventUtil @Inject constructor(
    val authManager: AuthManager,
    val eventStorage: EventStorage,
    val applicationUtils: ApplicationUtils,
)
