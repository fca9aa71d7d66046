package app.lens2;

/** A marker type of the lens library. */
public interface Marker {
}
