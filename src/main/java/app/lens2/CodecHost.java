/*
 * Receives a codec's ScreenMetrics results and its text messages.
 */
package app.lens2;

/** Told a codec's results and messages on its own thread. */
public interface CodecHost {
    void onResult(ScreenMetrics metrics);

    void onMessage(String message);
}
