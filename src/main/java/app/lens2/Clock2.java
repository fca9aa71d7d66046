package app.lens2;

/** A clock of recorded frames. */
public interface Clock2 {
}
