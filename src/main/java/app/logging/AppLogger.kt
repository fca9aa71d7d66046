package app.logging

/** The app's logger, as the font and editor code name it. */
typealias AppLogger = app.util2.AppLogger
