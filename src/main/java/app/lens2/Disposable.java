package app.lens2;

/** A running subscription that can be ended. */
public interface Disposable extends gd_2 {
}
