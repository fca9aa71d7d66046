package app.lens2;

/** A lens session. */
public interface LensSession {
}
