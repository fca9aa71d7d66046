package xj;

import java.io.IOException;

/**
 * Stand-in: ExoPlayer 2's ExoPlaybackException under its minified name: type {@code a} (0 source,
 * 1 renderer, 2 unexpected, 3 remote), the wrapped error {@code j}, the renderer's name {@code c}.
 */
public class n_2 extends Exception {
    public final int a;
    public final Throwable j;
    public final String c;

    public n_2(int type, Throwable error, String rendererName) {
        super(error);
        this.a = type;
        this.j = error;
        this.c = rendererName;
    }

    /** The source's error; only a source error (type 0) has one. */
    public IOException b() {
        fm.a_2.e(a == 0);
        return (IOException) j;
    }
}
