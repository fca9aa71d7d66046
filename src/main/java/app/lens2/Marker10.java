package app.lens2;

/** Base of the lens screens' states. */
public abstract class Marker10 {
}
