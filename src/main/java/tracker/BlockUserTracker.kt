package tracker

import javax.inject.Inject

/** Injected into the block sheet; its events go through the view model's analytics. */
class BlockUserTracker @Inject constructor()
