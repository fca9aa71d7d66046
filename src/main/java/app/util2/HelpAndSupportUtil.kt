package app.util2

import javax.inject.Inject

/** Opens help and support; the settings screen only holds it. */
class HelpAndSupportUtil @Inject constructor()
