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

/**
 * There is no snapshot or equality policy, so every write just replaces the value, unlike
 * Compose's snapshot state.
 */
fun <T> mutableStateOf(value: T): MutableState<T> = SimpleMutableState(value)

/** A state whose value is computed again at each read: nothing is cached, since nothing is recomposed. */
fun <T> derivedStateOf(calculation: () -> T): State<T> = object : State<T> {
    override val value: T get() = calculation()
}

operator fun <T> State<T>.getValue(thisObj: Any?, property: kotlin.reflect.KProperty<*>): T = value

operator fun <T> MutableState<T>.setValue(thisObj: Any?, property: kotlin.reflect.KProperty<*>, value: T) {
    this.value = value
}
