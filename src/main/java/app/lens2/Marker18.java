/*
 * Declares an empty interface with no methods or constants.
 */
package app.lens2;

public interface Marker18 {
}
