package zk;

/** Stand-in: a text entry of ExoPlayer 2's stream metadata under its minified name; {@code d} is its text. */
public class l_2 {
    public final String d;

    public l_2(String text) {
        this.d = text;
    }
}
