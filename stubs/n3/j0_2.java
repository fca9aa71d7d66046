package n3;

/** Stand-in: ConstraintLayout-Compose's Dimension under a minified name; a is its companion: a_2.a fillToConstraints, a_2.c preferredWrapContent. */
public final class j0_2 {
    public static final a_2 a = new a_2();

    public final String name;

    private j0_2(String name) {
        this.name = name;
    }

    public static final class a_2 {
        private a_2() {
        }

        public static j0_2 a() {
            return new j0_2("fillToConstraints");
        }

        public static j0_2 c() {
            return new j0_2("preferredWrapContent");
        }
    }
}
