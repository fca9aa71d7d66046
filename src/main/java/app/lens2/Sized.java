/*
 * Lets code read the number an enum value carries without knowing which enum it is.
 */
package app.lens2;

/** An enum value of the lens messages (carries a number; it can't be hashed into a map key). */
public interface Sized {
    int getNumber();
}
