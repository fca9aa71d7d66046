/*
 * Declares an empty interface with nothing inside its body at all.
 */
package mr0;

public interface h_2 {
}
