// Stand-in: Compose Material's Text (Compose is not served here): inside a layout slot it emits a
// measurable whose size is the text's, measured on one line with Android's Paint; nothing is drawn.
@file:JvmName("TextPlainKt")

package androidx.compose.material

import android.graphics.Paint
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import kotlin.math.ceil

fun Text(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    textAlign: TextAlign? = null,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    style: TextStyle = TextStyle(),
) {
    SubcomposeMeasureScope.current.get()?.add { constraints ->
        val paint = Paint().apply { textSize = style.fontSize.value }
        val width = ceil(paint.measureText(text.text)).toInt()
        Placeable(minOf(width, constraints.maxWidth), ceil(paint.fontSpacing).toInt())
    }
}
