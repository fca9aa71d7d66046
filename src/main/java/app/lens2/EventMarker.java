package app.lens2;

/** A source of lens assets. */
public interface EventMarker {
}
