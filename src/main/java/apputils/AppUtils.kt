package apputils

import javax.inject.Inject

/** App helper injected into the video home. */
class AppUtils @Inject constructor()
