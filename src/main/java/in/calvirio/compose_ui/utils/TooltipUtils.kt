/*
 * Turns a ComposeView into a timed tooltip: the view gets a tag, a background and a Text, then a
 * main-thread timer calls onDismiss. The second function maps Below to Bottom and Above to Top;
 * Start and End are reachable only through the extension.
 */
package `in`.calvirio.compose_ui.utils

import android.os.Handler
import android.os.Looper
import androidx.compose.material.Text
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import `in`.calvirio.compose_ui.common.TooltipPlacement
import `in`.calvirio.compose_ui.common.TooltipPosition

/**
 * Shows [text] in the view as a tooltip at [placement] of its anchor, in [textColor] and [style] on
 * [backgroundColor], for [durationMs]; then [onDismiss] runs (the host removes the view).
 */
fun ComposeView.showTooltip(
    text: String,
    placement: TooltipPlacement,
    durationMs: Long,
    backgroundColor: Color,
    style: TextStyle,
    textColor: Color,
    onDismiss: () -> Unit,
) {
    tag = placement
    // Compose keeps an sRGB colour's ARGB int in the upper 32 bits of value, so for example opaque
    // black yields 0xFF000000.
    setBackgroundColor((backgroundColor.value ushr 32).toInt())
    setContent { Text(AnnotatedString(text), color = textColor, style = style) }
    // The runnable is not kept, so nothing here can cancel it; onDismiss runs once, on the main
    // thread, after durationMs.
    Handler(Looper.getMainLooper()).postDelayed({ onDismiss() }, durationMs)
}

/** [showTooltip] on [view], above or below its anchor ([position]). */
fun showTooltip(
    view: ComposeView,
    text: String,
    position: TooltipPosition,
    durationMs: Long,
    backgroundColor: Color,
    style: TextStyle,
    textColor: Color,
    onDismiss: () -> Unit,
) = view.showTooltip(
    text,
    if (position == TooltipPosition.Below) TooltipPlacement.Bottom else TooltipPlacement.Top,
    durationMs,
    backgroundColor,
    style,
    textColor,
    onDismiss,
)
