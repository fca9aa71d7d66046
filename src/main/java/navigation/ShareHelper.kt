package navigation

import javax.inject.Inject

/** The share helper that screens with share sheets are given. */
class ShareHelper @Inject constructor()
