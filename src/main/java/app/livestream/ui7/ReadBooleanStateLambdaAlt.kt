/*
 * Returns the captured Boolean State's current value on each invocation.
 */
package app.livestream.ui7

import androidx.compose.runtime.State

class ReadBooleanStateLambdaAlt(private val state: State<Boolean>) : Function0<Boolean> {
    override fun invoke(): Boolean {
        return state.value
    }
}
