/*
 * Declares an empty interface with no methods or constants.
 */
package bo0;

public interface a_2 {
}
