// Stand-in: Compose Material's bottom sheet state under its minified name (Compose is not served);
// d() shows the sheet.
package c1

import compose.material3.SheetState

class z5_2 : SheetState() {
    suspend fun d() = show()
}
