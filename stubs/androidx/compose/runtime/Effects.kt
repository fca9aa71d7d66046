// Stand-in: Compose runtime's remember, LaunchedEffect and frame clock (Compose is not served
// here), called as plain functions: nothing is remembered across passes; an effect is launched in
// the scope of the composer composing on this thread, once per group and key; a frame comes each 16 ms.
@file:JvmName("EffectsPlainKt")

package androidx.compose.runtime

import compose.runtime.ComposerImpl
import compose.runtime.EffectsKt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

inline fun <T> remember(calculation: () -> T): T = calculation()

fun LaunchedEffect(key1: Any?, block: suspend CoroutineScope.() -> Unit) {
    EffectsKt.launchedEffect(key1, block as Function2<*, *, *>, checkNotNull(ComposerImpl.active()) { "No composition" })
}

suspend fun <R> withFrameNanos(onFrame: (frameTimeNanos: Long) -> R): R {
    delay(16)
    // onFrame gets System.nanoTime after the wait, not the frame time that Compose's clock
    // supplies.
    return onFrame(System.nanoTime())
}
