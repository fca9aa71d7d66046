package app.browser.effects

import java.io.Serializable

/** How the in-app browser shows: as a bottom sheet, and at what share of the screen's height. */
data class BottomSheetData(val isBottomSheet: Boolean, val heightRatio: Float) : Serializable
