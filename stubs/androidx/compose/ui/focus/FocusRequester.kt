// Stand-in: Compose UI's FocusRequester (Compose is not served here); nothing is drawn, so a
// request is only counted.
package androidx.compose.ui.focus

class FocusRequester {
    var requests: Int = 0
        private set

    fun requestFocus() {
        requests++
    }
}
