/*
 * Declares an empty interface, with no methods to implement.
 */
package bt0;

public interface a_2 {
}
