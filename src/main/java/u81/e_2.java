/*
 * Declares an empty interface, with nothing for implementers to provide.
 */
package u81;

public interface e_2 {
}
