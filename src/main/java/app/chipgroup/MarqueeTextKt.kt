/*
 * Draws a single line of text that, when wider than the space it is given, scrolls left forever as
 * a marquee with a second copy following behind a gap. During layout the text is measured at
 * unbounded width, and the result is stored in layoutInfo. A LaunchedEffect keyed on layoutInfo
 * then animates offset frame by frame. Layout reads offset to place both copies, so each change
 * moves the text again.
 */
package app.chipgroup

import `in`.calvirio.compose.R
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.TargetBasedAnimation
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.sp
import app.theme.DefaultTypography
import kotlinx.coroutines.delay
import styles.textStyle

@Composable
fun MarqueeText(
    text: String,
    modifier: Modifier = Modifier,
    textModifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    textAlign: TextAlign? = null,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    style: TextStyle = textStyle(DefaultTypography),
    showMore: Boolean = false,
    onClick: () -> Unit = {}
) {
    // Horizontal shift in pixels, written only by the animation loop and read during placement. It
    // stays at 0 while the text fits.
    var offset by remember { mutableStateOf(0) }

    // Longer than 50 characters with showMore set, the text keeps its first 49 characters and gets
    // a bold 14sp label from resources; 60 characters become characters 0 to 48 plus the label,
    // while exactly 50 stays whole.
    val annotatedString = if (showMore && text.length > 50) {
        buildAnnotatedString {
            append(text.substring(0, 49))
            withStyle(SpanStyle(color = color, fontSize = 14.sp, fontWeight = FontWeight.Bold)) {
                append(stringResource(R.string.seemore))
            }
        }
    } else {
        AnnotatedString(text)
    }

    // Set during measurement. It is null when the text fits, so writing it there restarts the
    // scrolling effect below.
    var layoutInfo: MarqueeLayoutInfo? by remember { mutableStateOf(null) }
    var isCropped by remember { mutableStateOf(false) }

    // Keyed on Unit, so it runs once on entering composition and calls onClick only if isCropped
    // is already true then.
    LaunchedEffect(Unit) {
        if (isCropped) {
            onClick()
        }
    }

    // Returns without animating when nothing was measured yet or the text fits.
    LaunchedEffect(layoutInfo) {
        val info = layoutInfo ?: return@LaunchedEffect
        if (info.textWidth <= info.containerWidth) return@LaunchedEffect
        val delay: Long = 1000
        while (true) {
            // Goes linearly from 0 to minus the text-plus-gap width over 20 s after a 1 s delay;
            // with a 400 px container and 600 px text the target is -700, about -350 at 10 s.
            val animation = TargetBasedAnimation(
                animationSpec = infiniteRepeatable(
                    animation = tween(durationMillis = 20000, delayMillis = 1000, easing = LinearEasing),
                    repeatMode = RepeatMode.Restart
                ),
                typeConverter = Int.VectorConverter,
                initialValue = 0,
                targetValue = -info.textWidth
            )
            // Play time is counted from this first frame so every pass starts at offset 0.
            val startTime = withFrameNanos { it }
            do {
                val playTime = withFrameNanos { it } - startTime
                offset = animation.getValueFromNanos(playTime)
            } while (!animation.isFinishedFromNanos(playTime))
            delay(delay)
        }
    }

    // Measures the text before deciding its layout, which a plain Row could not do.
    SubcomposeLayout(modifier = l0.m_2.j(modifier)) { constraints ->
        val looseConstraints = constraints.copy(maxWidth = Int.MAX_VALUE)
        // Measured with unlimited width to get the text's natural single-line width.
        var placeable = subcompose("MainText") {
            AnnotatedMarqueeText(
                text = annotatedString,
                modifier = textModifier,
                color = color,
                textAlign = textAlign,
                overflow = overflow,
                softWrap = softWrap,
                style = style,
            )
        }.first().measure(looseConstraints)

        // Fits: clearing layoutInfo ends any running marquee, and the text is measured again under
        // the real constraints and placed at the origin.
        if (placeable.width <= constraints.maxWidth) {
            layoutInfo = null
            placeable = subcompose("SecondaryText") {
                AnnotatedMarqueeText(
                    text = annotatedString,
                    modifier = textModifier,
                    color = color,
                    textAlign = textAlign,
                    overflow = overflow,
                    softWrap = softWrap,
                    style = style,
                )
            }.first().measure(constraints)

            layout(placeable.width, placeable.height) {
                placeable.place(0, 0)
            }
        } else {
            // Text is cropped (text width is greater than parent width)
            isCropped = true
            var secondPlaceableWithOffset: Pair<Placeable, Int>? = null
            // Gap between the two copies is a quarter of the container; 400 px gives 100.
            val spacing = constraints.maxWidth * 1 / 4
            // Scroll distance includes the gap, so at the end the second copy sits at 600 - 700 +
            // 100 = 0, where the first began, and restarting looks seamless.
            layoutInfo = MarqueeLayoutInfo(placeable.width + spacing, constraints.maxWidth)
            val secondTextOffset = placeable.width + offset + spacing
            // The second copy is composed only once its start is inside the container; at offset 0
            // it starts at 700 > 400 and is skipped.
            if (constraints.maxWidth - secondTextOffset > 0) {
                secondPlaceableWithOffset = subcompose("SecondaryText") {
                    AnnotatedMarqueeText(
                        text = annotatedString,
                        modifier = textModifier,
                        color = color,
                        textAlign = textAlign,
                        overflow = overflow,
                        softWrap = softWrap,
                        style = style,
                    )
                }.first().measure(looseConstraints) to secondTextOffset
            }

            // Width is clamped to the container; the first copy moves left by offset.
            layout(constraints.maxWidth, placeable.height) {
                placeable.place(offset, 0)
                secondPlaceableWithOffset?.let {
                    it.first.place(it.second, 0)
                }
            }
        }
    }
}

/**
 * Single-line text with maxLines = 1, so its measured width is the whole line that MarqueeText
 * compares and scrolls.
 */
@Composable
fun AnnotatedMarqueeText(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    textAlign: TextAlign? = null,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    style: TextStyle = textStyle(DefaultTypography),
    layoutOverride: a3.n_2? = null,
) {
    androidx.compose.material.Text(
        text = text,
        modifier = modifier,
        color = color,
        textAlign = textAlign,
        overflow = overflow,
        softWrap = softWrap,
        maxLines = 1,
        style = style
    )
}
