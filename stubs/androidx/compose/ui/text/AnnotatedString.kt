// Stand-in: Compose UI's annotated text (Compose is not served here): a text with styled ranges.
package androidx.compose.ui.text

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/**
 * fontSize defaults to null here, where Compose's SpanStyle uses TextUnit.Unspecified.
 */
data class SpanStyle(val color: Color = Color.Unspecified, val fontSize: TextUnit? = null, val fontWeight: FontWeight? = null)

/**
 * fontSize defaults to 14 sp here, unlike Compose, whose TextStyle defaults it to
 * TextUnit.Unspecified.
 */
data class TextStyle @JvmOverloads constructor(val fontSize: TextUnit = 14.sp, val fontWeight: FontWeight? = null, val fontFamily: FontFamily? = null) {
    companion object {
        /** copy with defaults under a minified name: [base] with [fontWeight] unless [mask] bit 4 defaults it. */
        @JvmStatic
        fun d(mask: Int, color: Long, fontSize: Long, letterSpacing: Long, lineHeight: Long, fontStyle: Any?, fontSynthesis: Any?,
              base: TextStyle, fontFamily: Any?, fontFeatureSettings: Any?, fontWeight: FontWeight?, baselineShift: Any?,
              textGeometricTransform: Any?, localeList: Any?): TextStyle =
            if (mask and 4 != 0) base else base.copy(fontWeight = fontWeight)
    }
}

class AnnotatedString(val text: String, val spanStyles: List<Range> = emptyList()) {
    class Range(val item: SpanStyle, val start: Int, val end: Int)

    class Builder {
        private val text = StringBuilder()
        private val styles = mutableListOf<Range>()
        private val open = ArrayDeque<Pair<SpanStyle, Int>>()

        fun append(text: String) {
            this.text.append(text)
        }

        fun pushStyle(style: SpanStyle): Int {
            open.addLast(style to text.length)
            return open.size - 1
        }

        fun pop() {
            val (style, start) = open.removeLast()
            styles += Range(style, start, text.length)
        }

        fun toAnnotatedString() = AnnotatedString(text.toString(), styles.toList())
    }

    override fun toString() = text
}

inline fun buildAnnotatedString(builder: AnnotatedString.Builder.() -> Unit): AnnotatedString =
    AnnotatedString.Builder().apply(builder).toAnnotatedString()

inline fun <R : Any> AnnotatedString.Builder.withStyle(style: SpanStyle, block: AnnotatedString.Builder.() -> R): R {
    pushStyle(style)
    return try {
        block()
    } finally {
        pop()
    }
}
