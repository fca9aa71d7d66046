package app.lens2;

/** A stream of lens events. */
public class Stream {
}
