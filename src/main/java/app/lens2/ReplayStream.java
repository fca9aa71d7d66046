package app.lens2;

/** A stream that replays its last values to new observers. */
public class ReplayStream extends Stream {
}
