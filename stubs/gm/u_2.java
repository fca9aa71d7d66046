package gm;

/** Stand-in: ExoPlayer 2's VideoSize under its minified name: width {@code a}, height {@code b}. */
public class u_2 {
    public final int a;
    public final int b;

    public u_2(int width, int height) {
        this.a = width;
        this.b = height;
    }
}
