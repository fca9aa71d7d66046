// Stand-ins: Compose runtime's State (z3_2) and MutableState (z1_2) under minified names (Compose
// is not served here): values held, nothing observes them.
package compose.runtime

interface z3_2<out T> : androidx.compose.runtime.State<T>

interface z1_2<T> : z3_2<T>, androidx.compose.runtime.MutableState<T>

/**
 * Writes notify no one, unlike mutableStateOf.
 */
class StateOf<T>(override var value: T) : z1_2<T>
