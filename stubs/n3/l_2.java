package n3;

/**
 * Stand-in: ConstraintLayout-Compose's ConstraintLayoutBaseScope under a minified name (not served
 * here); b_2 is a horizontal anchor (top, bottom), c_2 a vertical one (start, end) of the layout
 * reference id.
 */
public final class l_2 {
    private l_2() {
    }

    public static final class b_2 {
        public final Object id;
        public final String side;

        public b_2(Object id, String side) {
            this.id = id;
            this.side = side;
        }
    }

    public static final class c_2 {
        public final Object id;
        public final String side;

        public c_2(Object id, String side) {
            this.id = id;
            this.side = side;
        }
    }
}
