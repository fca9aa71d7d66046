package navigation

import javax.inject.Inject

/** The app's general navigator, as the profile screen holds it (its helpers reach the screens through it). */
class AppNavigator @Inject constructor()
