package app.config3

import javax.inject.Inject

/** The app's remote settings, which the post action sheet is given. */
class ConfigManager @Inject constructor()
