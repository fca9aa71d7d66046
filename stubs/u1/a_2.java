package u1;

/** Stand-in: Compose's Alignment under a minified name; a_3 is its companion: b TopCenter, f Center. */
public final class a_2 {
    private a_2() {
    }

    public static final class a_3 {
        public static final b_2 b = new b_2("TopCenter");
        public static final b_2 f = new b_2("Center");

        private a_3() {
        }
    }
}
