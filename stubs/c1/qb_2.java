package c1;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.EmittedNode;
import androidx.compose.ui.text.TextStyle;

import kotlin.jvm.functions.Function1;

/**
 * Stand-in: Compose Material's TextKt under a minified name (Compose is not served here); b is Text:
 * its node is emitted with the text it shows; nothing is measured or drawn.
 */
public final class qb_2 {
    private qb_2() {
    }

    public static void b(String text, Modifier modifier, long color, long fontSize, Object fontStyle, Object fontWeight,
                         Object fontFamily, long letterSpacing, Object textDecoration, Object textAlign, long lineHeight,
                         int overflow, boolean softWrap, int maxLines, int minLines, Function1<?, ?> onTextLayout,
                         TextStyle style, Object composer, int changed, int changed1, int defaults) {
        // Colour, font, style, maxLines and the other arguments are dropped here; Compose's Text
        // applies them.
        EmittedNode.emit("Text", modifier, text);
    }
}
