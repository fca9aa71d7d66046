// Stand-in: Compose Material 3's bottom sheet state under a renamed package (Compose is not served
// here); nothing is drawn, the sheet is only shown or hidden.
package compose.material3

open class SheetState(initiallyVisible: Boolean = false) {
    var isVisible: Boolean = initiallyVisible
        private set

    /**
     * Shows at once; Material 3 animates.
     */
    suspend fun show() {
        isVisible = true
    }

    suspend fun hide() {
        isVisible = false
    }
}
