package app.livestream.ui7

import androidx.compose.runtime.State

/**
 * Lambda that reads the current Boolean value from a [State].
 */
class ReadBooleanStateLambda(private val state: State<Boolean>) : Function0<Boolean> {
    override fun invoke(): Boolean {
        // Reads state.value on every call, so callers get the latest value.
        return state.value
    }
}
