package app.lens2;

/** A clock of the recorder. */
public interface TimeSource {
}
