/*
 * Bridges a Play services OnSuccessListener to a Kotlin function by calling it with each success
 * result.
 */
package app.prefs2

import com.google.android.gms.tasks.OnSuccessListener

/** Hands a task's result to a Kotlin function; [kind] tells which of the app's callbacks it adapts. */
class CallbackAdapter<T>(private val callback: (T) -> Unit, private val kind: Int) : OnSuccessListener<T> {
    override fun onSuccess(result: T) = callback(result)
}
