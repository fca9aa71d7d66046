package app.text;

/** Stand-in: Coil Compose's rememberAsyncImagePainter under a renamed name; nothing is loaded or drawn here. */
public final class TextUtilsKt {
    private TextUtilsKt() {
    }

    public static p7.c_2 rememberAsyncImagePainter(Object model, Object placeholder, Object error, Object composer, int changed, int defaults) {
        return new p7.c_2(model);
    }
}
