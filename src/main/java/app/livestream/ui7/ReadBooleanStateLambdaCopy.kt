package app.livestream.ui7

import androidx.compose.runtime.State

/**
 * Lambda that reads the current Boolean value from a [State].
 */
class ReadBooleanStateLambdaCopy(private val state: State<Boolean>) : Function0<Boolean> {
    override fun invoke(): Boolean {
        // No caching: each invocation returns the State's value at that moment.
        return state.value
    }
}
