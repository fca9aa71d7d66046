// Stand-in: Compose runtime's State and MutableState (Compose is not served here); a value holder
// that nothing observes, since nothing is recomposed.
package androidx.compose.runtime

interface State<out T> {
    val value: T
}

interface MutableState<T> : State<T> {
    override var value: T
}

private class SimpleMutableState<T>(override var value: T) : MutableState<T>

fun <T> mutableStateOf(value: T): MutableState<T> = SimpleMutableState(value)
