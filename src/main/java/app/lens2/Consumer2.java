/*
 * Callback whose accept takes an Object and declares no checked exceptions.
 */
package app.lens2;

/** Takes values. */
public interface Consumer2 {
    void accept(Object value);
}
