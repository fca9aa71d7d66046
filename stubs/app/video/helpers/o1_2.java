package app.video.helpers;

import java.util.concurrent.CancellationException;

/** Stand-in: a coroutine Job under a renamed name; a cancels it. */
public interface o1_2 {
    void a(CancellationException cause);
}
