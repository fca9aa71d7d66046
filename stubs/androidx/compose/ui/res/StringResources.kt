// Stand-in: Compose's stringResource called as a plain function (Compose is not served here): read
// from the context of the composer composing on this thread.
@file:JvmName("StringResourcesPlainKt")

package androidx.compose.ui.res

import compose.runtime.ComposerImpl

fun stringResource(id: Int): String = checkNotNull(ComposerImpl.active()?.context) { "No composing context" }.getString(id)
