/*
 * Declares an empty interface with nothing to implement.
 */
package ci0;

public interface c_2 {
}
