package androidx.renderscript;

/** Stand-in: the RenderScript Element under a minified name; d(rs) is the four-byte RGBA element. */
public class b_2 {
    public final int bytesPerPixel;

    private b_2(int bytesPerPixel) {
        this.bytesPerPixel = bytesPerPixel;
    }

    public static b_2 d(RenderScript rs) {
        return new b_2(4);
    }
}
