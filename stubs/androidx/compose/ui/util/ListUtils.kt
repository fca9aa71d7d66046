// Stand-in: Compose ui-util's fastForEach (Compose is not served here).
package androidx.compose.ui.util

inline fun <T> List<T>.fastForEach(action: (T) -> Unit) {
    for (index in indices) action(get(index))
}
