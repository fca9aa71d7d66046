package k4;

/** androidx.core's CallbackWithHandler under its minified name: the callback a font request answers. */
public final class c_2 {
    public final n_2 callback;

    public c_2(n_2 callback) {
        this.callback = callback;
    }
}
