// Stand-in: Compose foundation's clickable modifier (Compose is not served here), kept as e_2's Clickable element.
@file:JvmName("ClickableKt")

package androidx.compose.foundation

import androidx.compose.ui.Modifier

/**
 * Takes no onClickLabel or role, unlike Compose's clickable.
 */
fun Modifier.clickable(enabled: Boolean = true, onClick: () -> Unit): Modifier = e_2.c(this, enabled, onClick, 0)
