package z1;

/** Stand-in: Compose's Color functions under a minified name; e is Color(red, green, blue), opaque, packed as Compose packs it. */
public final class a0_2 {
    private a0_2() {
    }

    public static long e(int red, int green, int blue) {
        return (0xFF000000L | (red & 0xFF) << 16 | (green & 0xFF) << 8 | (blue & 0xFF)) << 32;
    }
}
