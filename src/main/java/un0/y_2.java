/*
 * Declares a member-less interface, with no contract for its implementers.
 */
package un0;

public interface y_2 {
}
