package s90;

/** Stand-in: the design system's theme accessor under a minified name; c gives its typography, whose e is the small label style. */
public final class a_2 {
    private a_2() {
    }

    public static Typography c(Object composer) {
        return Typography.INSTANCE;
    }

    public static final class Typography {
        static final Typography INSTANCE = new Typography();

        public v2.c0_2 e() {
            return new v2.c0_2(new androidx.compose.ui.text.TextStyle(androidx.compose.ui.unit.TextUnitKt.getSp(12), null));
        }
    }
}
