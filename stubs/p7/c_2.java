package p7;

/** Stand-in: Coil's AsyncImagePainter under a minified name (Coil Compose is not served): the model it would load. */
public final class c_2 {
    public final Object model;

    public c_2(Object model) {
        this.model = model;
    }
}
