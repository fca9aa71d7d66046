// Stand-in: Compose Material's bottom sheet scaffold state under a minified name (Compose is not
// served here); b is its sheet, b.b() hides it.
package c1

class w0_2(initiallyVisible: Boolean = true) {
    val b = Sheet(initiallyVisible)

    class Sheet(initiallyVisible: Boolean) : compose.material3.SheetState(initiallyVisible) {
        suspend fun b() = hide()
    }
}
