// Stand-in: the MVI store (Orbit MVI, not served) under another renamed package, as find friends names it;
// the fullest is app.store's, which these hand on to.
package app.mvi

import app.store.CoroutineLauncher
import app.store.ReducerScope
import app.store.StoreHost

typealias StoreScope<S> = app.store.StoreScope<S>

/** Replaces the state with what [reducer] makes of it. */
suspend fun <S> StoreScope<S>.reduce(reducer: ReducerScope<S>.() -> S) = CoroutineLauncher.reduce(this) { it.reducer() }

/** Posts a one-shot side effect. */
suspend fun StoreScope<*>.sendEffect(effect: Any) = CoroutineLauncher.dispatch(this, effect)

/** Runs [block] as an intent of this host, on the main thread when [onMain]. */
fun <S> StoreHost<S>.intent(onMain: Boolean, block: suspend StoreScope<S>.() -> Unit) = container.intent(onMain, block)
