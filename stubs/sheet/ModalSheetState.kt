// Stand-in: Compose's modal bottom sheet state under a renamed name (Compose is not served here);
// the sheet is only shown or hidden, as compose.material3.SheetState.
package sheet

class ModalSheetState(initiallyVisible: Boolean = false) : compose.material3.SheetState(initiallyVisible)
