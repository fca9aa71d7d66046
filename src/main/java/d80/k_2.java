/*
 * Declares an empty interface with no members to implement.
 */
package d80;

public interface k_2 {
}
