/*
 * A one-argument function from Object to Object.
 */
package app.lens2;

/** A function of one argument. */
public interface Transform {
    Object invoke(Object value);
}
