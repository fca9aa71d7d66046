/*
 * Suspends until the given bottom sheet state finishes hiding its sheet.
 */
package app.gift.ui

import compose.material3.SheetState

internal suspend fun hideBottomSheet(sheetState: SheetState) {
    sheetState.hide()
}
