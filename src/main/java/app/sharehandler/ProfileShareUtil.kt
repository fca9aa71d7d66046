package app.sharehandler

import javax.inject.Inject

/** Shares a profile; the settings screen only holds it. */
class ProfileShareUtil @Inject constructor()
