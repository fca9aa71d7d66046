// Stand-in: a composable content lambda's type under a renamed name (Compose is not served here).
package composable

import androidx.compose.runtime.Composer

typealias ComposableContent = (Composer, Int) -> Unit
