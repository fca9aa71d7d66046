package player

import javax.inject.Inject

/** The player helper the profile screen is injected with. */
class PlayManagerUtils @Inject constructor()
