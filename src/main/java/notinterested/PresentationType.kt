package notinterested

/** How the not-interested choice was shown to the user. */
enum class PresentationType { DIALOG, BOTTOM_SHEET }
