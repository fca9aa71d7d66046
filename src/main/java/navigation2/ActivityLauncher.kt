package navigation2

import javax.inject.Inject

/** Opens the spot-booking screens; the settings screen only holds it. */
class ActivityLauncher @Inject constructor()
