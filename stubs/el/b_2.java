package el;

import java.io.IOException;

/** Stand-in: ExoPlayer 2's BehindLiveWindowException under its minified name. */
public class b_2 extends IOException {
}
