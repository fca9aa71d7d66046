package androidx.compose.ui.layout;

/** Stand-in: Compose's ContentScale (Compose is not served here); a is its companion, Companion.b Crop. */
public interface ContentScale {
    Companion a = new Companion();

    final class Companion {
        /**
         * Crop computes no scale factor here, whereas Compose's Crop scales the source to fill the
         * destination and keeps its aspect ratio.
         */
        public static final ContentScale b = new ContentScale() {
            @Override
            public String toString() {
                return "Crop";
            }
        };

        private Companion() {
        }
    }
}
