package app.lens2;

/** A lens result, tagged with where it goes. */
public abstract class AbstractLensResult2 {
}
