package nav

/** What a campaign screen's destination calls when it is done: back to the one before, or out. */
class NavigationCallbacks(@JvmField val onComplete: () -> Unit)
