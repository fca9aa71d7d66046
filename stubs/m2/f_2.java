package m2;

/** Stand-in: Compose's ContentScale under a minified name; a_2 is its companion, h Crop. */
public final class f_2 {
    private f_2() {
    }

    public static final class a_2 {
        /**
         * Computes no scale factor, unlike Compose's Crop.
         */
        public static final f_2 h = new f_2();

        private a_2() {
        }
    }
}
