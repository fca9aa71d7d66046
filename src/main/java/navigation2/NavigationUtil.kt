package navigation2

import javax.inject.Inject

/** The navigation helper the profile screen holds beside [NavigationUtils]. */
class NavigationUtil @Inject constructor()
