package v2;

/** Stand-in: Compose's TextStyle under a minified name, holding the text style stand-in. */
public final class c0_2 {
    public final androidx.compose.ui.text.TextStyle style;

    public c0_2(androidx.compose.ui.text.TextStyle style) {
        this.style = style;
    }
}
