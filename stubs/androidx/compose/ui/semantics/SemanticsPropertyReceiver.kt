// Stand-in: Compose UI's semantics receiver (Compose is not served here); keeps the properties set on it.
package androidx.compose.ui.semantics

interface SemanticsPropertyReceiver {
    val properties: MutableMap<String, Any?>
}
