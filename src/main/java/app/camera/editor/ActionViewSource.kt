package app.camera.editor

/** The editor container's name for where its videos came from. */
typealias ActionViewSource = app.navigation.MediaSource
